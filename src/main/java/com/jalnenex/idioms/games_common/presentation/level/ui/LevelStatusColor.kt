/*
 * Assigns one colour to each level status. from is a shorthand for fromStatus, whose when lists
 * every status, so a new status will not compile until it is mapped here.
 */
package com.jalnenex.idioms.games_common.presentation.level.ui

import androidx.compose.ui.graphics.Color
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.games_common.domain.entity.LevelStatus

enum class LevelStatusColor(val color: Color) {
    PASSED(AppColors.white),
    OPEN(AppColors.palette12),
    LOCKED(AppColors.palette16);

    companion object {
        fun from(status: LevelStatus) = fromStatus(status)

        fun fromStatus(status: LevelStatus): LevelStatusColor = when (status) {
            LevelStatus.OPEN -> OPEN
            LevelStatus.LOCKED -> LOCKED
            LevelStatus.PASSED -> PASSED
        }
    }
}
