package com.jalnenex.idioms.journeyfinish.domain.model

import app.journey.model.TileState

/** One day of the finish screen's week strip: its short name ("mon") and how it went. */
data class DayInfo(
    val name: String,
    val state: TileState,
) {
    /** The day's name as the week strip shows it. */
    val label: String get() = name
}
