package resources

import com.jalnenex.idioms.R

/** Drawables of the match game's time bar. */
object Drawables {
    val timeProgress = R.drawable.time_progress
    val timeProgressBackground = R.drawable.time_progress_background
}
