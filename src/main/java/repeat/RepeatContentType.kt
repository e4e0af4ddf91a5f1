package repeat

/** What a revision session repeats: the favourite idioms or all of the user's idioms. */
enum class RepeatContentType {
    FAVORITE,
    MY_IDIOMS
}
