package res

import com.jalnenex.idioms.R

/** Layouts of the onboarding pages. */
object PageLayouts {
    val goalPage = R.layout.fragment_onboarding_page_goal
}
