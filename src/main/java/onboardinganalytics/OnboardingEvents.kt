package onboardinganalytics

import user.profile.UserProfile

/** How the onboarding was left. */
enum class CloseAction { PURCHASE, CLOSE }

/** A slide of the onboarding was shown. */
open class PageEvent(slideIndex: Int) : UserProfile() {
    override val key: String = "onboarding_slide_shown"
    override val attributes: Map<String, String> = mapOf("slide_index" to slideIndex.toString())
}

class PageOneEventAlt(slideIndex: Int) : PageEvent(slideIndex)

class PageTwoEvent(slideIndex: Int) : PageEvent(slideIndex)

class PageThreeEvent(slideIndex: Int) : PageEvent(slideIndex)

/** A slide of the onboarding was left, with what was chosen on it. */
open class SlidePassedEvent(
    previousSlideIndex: Int,
    extra: Map<String, String> = emptyMap(),
) : UserProfile() {
    override val key: String = "onboarding_slide_passed"
    override val attributes: Map<String, String> =
        mapOf("slide_index" to previousSlideIndex.toString()) + extra
}

class PageZeroEvent(previousSlideIndex: Int) : SlidePassedEvent(previousSlideIndex)

class PageOneEvent(previousSlideIndex: Int, selectedReasons: List<String>) :
    SlidePassedEvent(previousSlideIndex, mapOf("reasons" to selectedReasons.joinToString(",")))

class GoalSelectedEvent(previousSlideIndex: Int, goal: String?) :
    SlidePassedEvent(previousSlideIndex, mapOf("goal" to (goal ?: "")))

class PageFourEvent(previousSlideIndex: Int) : SlidePassedEvent(previousSlideIndex)

/** The onboarding was closed, by a purchase or by the close button. */
class CloseEvent(
    val action: CloseAction,
    private val totalSlides: Int? = null,
) : UserProfile() {
    override val key: String = "onboarding_closed"
    override val attributes: Map<String, String>
        get() = mapOf("action" to action.name.lowercase()) +
            (totalSlides?.let { mapOf("total_slides" to it.toString()) } ?: emptyMap())

    fun withTotalSlides(count: Int) = CloseEvent(action, count)
}
