/*
 * Draws a tappable text label on a solid background clipped to a shape. The caller's modifier
 * comes first and the button's own clipping, background and click handling are chained after it,
 * so padding or size passed in sits outside the clipped area. A null onClick still leaves the box
 * clickable, but a tap does nothing and shows no ripple.
 */
package com.jalnenex.idioms.common_compose.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

@Composable
fun FlatButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    shape: Shape = MaterialTheme.shapes.small,
    textStyle: TextStyle = MaterialTheme.typography.button,
    onClick: (() -> Unit)?,
) {
    // Clipping comes before background and clickable, so both the fill and the bounded ripple stay
    // inside the shape. The interaction source is remembered so it survives recomposition.
    Box(
        modifier = modifier.then(
            Modifier
                .clip(shape)
                .clipToBounds()
                .background(
                    color = color
                )
                .clickable(
                    // No ripple is shown when there is no click handler
                    indication = if (onClick != null) rememberRipple(true) else null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = { onClick?.invoke() }
                )
        ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            style = textStyle
        )
    }
}
