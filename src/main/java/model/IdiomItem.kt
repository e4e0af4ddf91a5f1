package model

/** The idiom as the my-idioms screens import it. */
typealias IdiomItem = app.courses.model.IdiomItem
