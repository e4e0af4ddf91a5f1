/*
 * Holds a mutable Int count that add() shifts by any delta, with overflow wrapping.
 */
package app.counter

data class DeltaCounter(var count: Int = 0) {
  fun add(i: Int) {
    count += i
  }
}
