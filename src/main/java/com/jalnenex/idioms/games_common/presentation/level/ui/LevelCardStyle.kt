/*
 * Maps a level's status and whether it is selected to a card fill colour and an optional border.
 * Callers go through from or create, which pick one of three subclasses. Open and Passed cards get
 * a border only when selected, while Locked cards never get one.
 */
package com.jalnenex.idioms.games_common.presentation.level.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.games_common.domain.entity.LevelStatus

sealed class LevelCardStyle(
    val color: Color,
    val border: BorderStroke? = null
) {
    class OpenCardStyle(selected: Boolean) : LevelCardStyle(
        AppColors.white,
        if (selected) {
            BorderStroke(selectedBorderWidth, AppColors.palette21)
        } else {
            null
        }
    )

    class PassedCardStyle(selected: Boolean) : LevelCardStyle(
        AppColors.palette21,
        if (selected) {
            BorderStroke(selectedBorderWidth, AppColors.palette21)
        } else {
            null
        }
    )

    /**
     * Selection is not taken here, so a locked card always keeps the default null border.
     */
    class LockedCardStyle : LevelCardStyle(AppColors.white)

    companion object {
        fun from(status: LevelStatus, selected: Boolean) = create(status, selected)

        fun create(status: LevelStatus, selected: Boolean): LevelCardStyle = when (status) {
            LevelStatus.LOCKED -> LockedCardStyle()
            LevelStatus.OPEN -> OpenCardStyle(selected)
            LevelStatus.PASSED -> PassedCardStyle(selected)
        }
    }
}
