package puzzle

import variants.VariantState

/** A word of a puzzle: an answer slot or a chip to place, with its state. */
data class Variant(val text: String, val state: VariantState)
