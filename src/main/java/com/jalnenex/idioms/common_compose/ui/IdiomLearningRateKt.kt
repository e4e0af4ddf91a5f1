/*
 * Draws a circular progress ring with the percentage printed in its centre. A Canvas paints the
 * full track circle and then the progress arc over it, and a Text overlays the number. Both fill
 * the Box, so the ring's size comes entirely from the caller's modifier.
 */
package com.jalnenex.idioms.common_compose.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnenex.idioms.common_compose.utils.AppColors

@Composable
fun IdiomLearningRate(
    progress: Int, 
    modifier: Modifier = Modifier
) {
    // Only exactly 100 switches the arc to palette18; for example, 99 still uses palette21.
    val progressBrush = SolidColor(if (progress == 100) AppColors.palette18 else AppColors.palette21)
    val trackBrush = SolidColor(AppColors.palette12)
    val strokeWidth = 4.dp
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Drawn before the arc, so the progress stroke paints on top of the track.
            drawCircle(
                brush = trackBrush,
                style = Stroke(width = strokeWidth.toPx())
            )
            // Draw arc based on progress, starting at the top
            drawArc(
                brush = progressBrush,
                startAngle = -90f,
                sweepAngle = progress * 360 / 100f,
                useCenter = false,
                style = Stroke(width = strokeWidth.toPx())
            )
        }
        Text(
            text = "$progress%",
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = AppColors.palette8,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
