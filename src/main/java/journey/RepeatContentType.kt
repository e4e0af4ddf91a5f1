package journey

/** What a revision repeats lives in the repeat package; this package names the same type. */
typealias RepeatContentType = repeat.RepeatContentType
