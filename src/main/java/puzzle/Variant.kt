package puzzle

import variants.VariantState

/**
 * A word of a puzzle: an answer slot or a chip to place, with its state. Each tile is equal only
 * to itself, so a click on one of two chips of the same word selects that chip alone.
 */
class Variant(val text: String, val state: VariantState) {
    fun copy(text: String = this.text, state: VariantState = this.state) = Variant(text, state)
}
