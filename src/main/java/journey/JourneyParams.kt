package journey

/** The journey route parameters live in the params package; this package names the same class. */
typealias JourneyParams = params.JourneyParams
