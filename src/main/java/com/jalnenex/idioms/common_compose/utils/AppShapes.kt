package com.jalnenex.idioms.common_compose.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * Three corner sizes in rising order, 12, 15, 19: small, medium, large.
 */
object AppShapes {
    val shapes = Shapes(
        RoundedCornerShape(12.dp),
        RoundedCornerShape(15.dp),
        RoundedCornerShape(19.dp)
    )
}
