package journeyrepeat

/** The repeat route parameters live in the params package; this package names the same class. */
typealias JourneyRepeatParams = params.JourneyRepeatParams

/** What a revision repeats lives in the repeat package; this package names the same type. */
typealias RepeatContentType = repeat.RepeatContentType
