/*
 * Holds the app's single Material Typography, whose replaced styles run from 40sp bold for h3 down
 * to 12.5sp medium for caption.
 */
package com.jalnenex.idioms.common_compose.utils

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The styles the app replaces; h1, h2, body2 and overline keep the Material defaults. A style
 * without a colour takes it from the text's surroundings.
 */
object AppTypography {
    /**
     * Only the named styles are replaced. The colour set on h5, h6, subtitle2, caption (palette12)
     * and button (white) overrides the surrounding content colour, but a colour passed to a Text
     * call still overrides it. h6 has a line height equal to its 20sp size, and button keeps the
     * default line height.
     */
    val typography = Typography(
        h3 = TextStyle(fontSize = 40.sp, fontWeight = FontWeight.Bold, lineHeight = 40.3.sp),
        h4 = TextStyle(fontSize = 33.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.34.sp, lineHeight = 39.4.sp),
        h5 = TextStyle(color = AppColors.palette12, fontSize = 32.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.23.sp, lineHeight = 39.4.sp),
        h6 = TextStyle(color = AppColors.palette12, fontSize = 20.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.43.sp, lineHeight = 20.sp),
        subtitle1 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.16.sp, lineHeight = 20.3.sp),
        subtitle2 = TextStyle(color = AppColors.palette12, fontSize = 17.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.0.sp, lineHeight = 20.8.sp),
        body1 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp, lineHeight = 18.2.sp),
        button = TextStyle(color = AppColors.white, fontSize = 18.sp, fontWeight = FontWeight.Bold),
        caption = TextStyle(color = AppColors.palette12, fontSize = 12.5.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.13.sp, lineHeight = 16.3.sp)
    )
}
