package res

import com.jalnenex.idioms.R

/** Drawables of the onboarding pages. */
object PageDrawables {
    val listDivider = R.drawable.goals_divider
}
