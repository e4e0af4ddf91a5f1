package com.jalnenex.idioms.learnmechcommon.presentation

/** The ProgressRanges values under the names the Kotlin callers use. */
internal val lowScoreRange: IntRange get() = ProgressRanges.getLowScoreRange()
internal val highScoreRange: IntRange get() = ProgressRanges.getHighScoreRange()
