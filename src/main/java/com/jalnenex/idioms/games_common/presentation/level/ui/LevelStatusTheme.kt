/*
 * Bundles, for each level status, a fill colour, a drawable icon resource and an optional border,
 * looked up through from or its alias fromStatus.
 */
package com.jalnenex.idioms.games_common.presentation.level.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.games_common.GameImages
import com.jalnenex.idioms.games_common.domain.entity.LevelStatus

/**
 * textRes holds a drawable id, as its annotation requires, not a string resource.
 */
enum class LevelStatusTheme(
    val color: Color,
    @DrawableRes val textRes: Int,
    val border: BorderStroke? = null
) {
    PASSED(AppColors.palette18, GameImages.passedIcon),
    /**
     * Only OPEN carries a border, 1.9 dp wide; the other two fall back to null.
     */
    OPEN(
        AppColors.white,
        GameImages.openIcon,
        BorderStroke(1.9.dp, AppColors.palette16)
    ),
    LOCKED(AppColors.palette16, GameImages.lockedIcon);

    companion object {
        fun from(status: LevelStatus) = fromStatus(status)

        fun fromStatus(status: LevelStatus): LevelStatusTheme = when (status) {
            LevelStatus.OPEN -> OPEN
            LevelStatus.LOCKED -> LOCKED
            LevelStatus.PASSED -> PASSED
        }
    }
}
