package com.jalnenex.idioms.common.navigation

/**
 * The app's screens. [label] is the android:label of the screen's destination in the navigation
 * graph, which is how the current NavController destination is mapped back to a screen
 * ([fromString]). A screen with addToBackStack = false is a root: back from it finishes the app.
 */
enum class NavDestination(
    val addToBackStack: Boolean = true,
    val isDialog: Boolean = false
) {
    UNKNOWN,
    SPLASH(addToBackStack = false),
    ONBOARDING(addToBackStack = false),
    MAIN(addToBackStack = false),
    ASK_POPUP(isDialog = true),
    SPECIAL_OFFER,
    NO_INTERNET_POPUP(isDialog = true),
    REVIEW_DIALOG(isDialog = true),
    RATE_DIALOG(isDialog = true),

    COURSES(addToBackStack = false),
    COURSES_LESSONS,
    COURSES_UNLOCK,
    COURSES_LOADING(isDialog = true),
    LOCKED_LESSON(isDialog = true),
    LESSON_MECH_ROUTER,
    LESSON_MECH_MAIN,
    LESSON_MECH_FINAL_TEST,
    LESSON_MECH_NO_VOLUME_ALERT(isDialog = true),
    LESSON_END_SESSION_POPUP(isDialog = true),
    LESSON_FINISH,
    COURSE_FINISH,

    GAMES_MAIN(addToBackStack = false),
    GAMES_PURCHASE,
    GAMES_UNLOCK_POPUP(isDialog = true),
    GAMES_PAUSE_POPUP(isDialog = true),
    GAMES_TIME_POPUP(isDialog = true),
    GAMES_LIVES_POPUP(isDialog = true),
    GAMES_MATCH_LEVELS,
    GAMES_MATCH_GAME,
    GAMES_MATCH_FINISH,
    GAMES_GEM_LEVELS,
    GAMES_GEM_GAME,
    GAMES_GEM_FINISH,
    GAMES_MILLIONAIRE_LEVELS,
    GAMES_MILLIONAIRE_GAME,
    GAMES_MILLIONAIRE_FINISH,
    GAMES_PUZZLE_LEVELS,
    GAMES_PUZZLE_GAME,
    GAMES_PUZZLE_FINISH,

    MY_IDIOMS(addToBackStack = false),
    MY_IDIOMS_FAVORITE,
    MY_IDIOMS_MODAL(isDialog = true),

    JOURNEY_MAIN(addToBackStack = false),
    JOURNEY_LOADING(isDialog = true),
    JOURNEY_LEARN,
    JOURNEY_FINISH,
    JOURNEY_UNLOCK(isDialog = true),
    JOURNEY_REPEAT,
    JOURNEY_REPEAT_LOADING(isDialog = true),
    JOURNEY_REPEAT_FINISH;

    /** The android:label of this screen's destination in the navigation graph. */
    val label: String
        get() = name

    /** The roots of the four bottom-navigation tabs (and the tab host): the bottom bar shows here. */
    fun isTabRoot(): Boolean =
        this == MAIN || this == JOURNEY_MAIN || this == COURSES || this == GAMES_MAIN || this == MY_IDIOMS

    companion object {
        /** The screen whose [label] is [label]; UNKNOWN for anything else. */
        @JvmStatic
        fun fromString(label: String?): NavDestination =
            values().firstOrNull { it.label == label } ?: UNKNOWN
    }
}
