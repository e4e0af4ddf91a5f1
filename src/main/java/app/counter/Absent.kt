package app.counter

/** Marks an unset slot of a PartialPair. */
object Absent
