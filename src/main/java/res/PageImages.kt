package res

import com.jalnenex.idioms.R

/** The Next-button label of each onboarding page (string resources). */
object PageImages {
    val start = R.string.ob_next_start
    val reasons = R.string.ob_next_reasons
    val goals = R.string.ob_next_goals
    val purchase = R.string.ob_next_purchase
}
