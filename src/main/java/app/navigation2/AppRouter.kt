/*
 * Turns a requested screen change, given as a source and target NavDestination plus optional
 * options, into a Destination object bound to the NavController, then starts it. The public
 * navigate method picks a factory by target. Many factories also branch on the source, so one
 * target can resolve to different Destination classes depending on where the user came from.
 * Options are downcast with `as` to the params type each Destination needs, so callers must pass
 * the matching NavigationOptions subtype for that target and source. Pairs that have no mapping
 * raise RouteNotFoundException before anything is navigated.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator.NavigationOptions
import com.jalnenex.idioms.courses_common.navigation.CourseFinishParams
import com.jalnenex.idioms.courses_common.navigation.CourseIdInput
import com.jalnenex.idioms.courses_common.navigation.LearnMechRouteParams
import com.jalnenex.idioms.courses_common.navigation.LessonFinishParams
import com.jalnenex.idioms.courses_common.navigation.LessonParams
import com.jalnenex.idioms.games_common.domain.entity.GameParams
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams
import com.jalnenex.idioms.games_common.navigation.GameLevelParams
import app.navigation3.BaseFinishDestination
import app.navigation3.BaseLevelDestination
import app.navigation3.BaseRankDestination
import app.navigation3.BaseRetryDestination
import app.navigation3.BaseSummaryDestination
import app.navigation3.BaseTimeDestination
import app.navigation3.BasicNavDirection
import app.navigation3.CourseParamsNavDirection
import app.navigation3.DefaultNavDirection
import app.navigation3.EntityNavDirection
import app.navigation3.EntityResultDestination
import app.navigation3.EntityScoreDestination
import app.navigation3.EntityTimeDestination
import app.navigation3.ExtraNavDirection
import app.navigation3.FinishNavDirection
import app.navigation3.FinishParamsNavDirection
import app.navigation3.GameLevelAltFinishDestination
import app.navigation3.GameLevelFinishDestination
import app.navigation3.GameLevelFinishNavDirection
import app.navigation3.GemEntityNavDirection
import app.navigation3.GemFinishNavDirection
import app.navigation3.HomeNavDirection
import app.navigation3.LevelFinishNavDirection
import app.navigation3.MatchFinishDestination
import app.navigation3.MatchFinishNavDirection
import app.navigation3.MillionaireFinishDestination
import app.navigation3.MillionaireFinishNavDirection
import app.navigation3.ParamsRankDestination
import app.navigation3.ParamsResultDestination
import app.navigation3.PracticeNavDirection
import app.navigation3.PuzzleFinishDestination
import app.navigation3.PuzzleFinishNavDirection
import app.navigation3.ResultFinishDestination
import app.navigation4.MyIdiomsFavoriteScreen
import app.navigation4.MyIdiomsModalScreen
import java.lang.ref.WeakReference
import params.JourneyParams
import params.JourneyRepeatParams

/**
 * Builds no state beyond the weak controller reference, so one instance can serve repeated
 * navigate calls for the same NavController; each call constructs a fresh Destination.
 */
class AppRouter(controller: NavController) {

    /**
     * Holding the controller weakly keeps this router from keeping the controller reachable after
     * its owner is gone; navigate checks the reference on every call instead of caching a strong
     * copy.
     */
    private val controllerRef = WeakReference(controller)

    /**
     * MAIN has exactly two allowed sources, SPLASH and ONBOARDING, each with its own Destination;
     * a request such as COURSES to MAIN throws, with MAIN named as the target in the message.
     */
    private fun createMainDestination(controller: NavController, from: NavDestination): Destination {
        return when (from) {
            NavDestination.SPLASH -> SplashDestination(controller)
            NavDestination.ONBOARDING -> OnboardingDestination(controller)
            else -> throw RouteNotFoundException(
                from = from,
                to = NavDestination.MAIN
            )
        }
    }

    private fun createOnboardingDestination(controller: NavController): Destination = OnboardingNavigation(controller)

    private fun createCoursesDestination(controller: NavController): Destination = CourseFinishFallbackNavigator(controller)

    private fun createCoursesUnlockDestination(controller: NavController): Destination = CoursesUnlockFallbackNavigator(controller)

    /**
     * The cast runs before the Destination exists, so null or any non-CourseIdInput options makes
     * this throw at the cast, and no navigation happens.
     */
    private fun createCourseDestination(options: NavigationOptions?, controller: NavController): Destination =
        CoursesNavigator(options as CourseIdInput, controller)

    /**
     * Same cast rule as above: a COURSE_FINISH request must carry CourseFinishParams.
     */
    private fun createCourseFinishDestination(options: NavigationOptions?, controller: NavController): Destination =
        CoursesUnlockNavigator(options as CourseFinishParams, controller)

    /**
     * A LESSON_FINISH request must carry LessonFinishParams; the source is not consulted.
     */
    private fun createLessonFinishDestination(options: NavigationOptions?, controller: NavController): Destination =
        CoursesUnlockNavigation(options as LessonFinishParams, controller)

    private fun createLockedLessonDestination(controller: NavController): Destination = LockedLessonDestination(controller)

    /**
     * Unlike most source-checked factories, this one never throws for an unknown source and falls
     * back to ProgressNavigation instead. The expected params type depends on the source:
     * LESSON_MECH_ROUTER needs LessonParams, while every other branch needs LearnMechRouteParams.
     * For example, coming from COURSE_FINISH with LearnMechRouteParams yields
     * CourseFinishNavigator, and the same call from LESSON_MECH_ROUTER throws at the cast.
     */
    private fun createLessonMechMainDestination(
        from: NavDestination,
        options: NavigationOptions?,
        controller: NavController,
    ): Destination {
        return when (from) {
            NavDestination.COURSES_LOADING ->
                CoursesLoadingDestination(options as LearnMechRouteParams, controller)
            NavDestination.LESSON_MECH_ROUTER ->
                LearnMechDetailNavigation(options as LessonParams, controller)
            NavDestination.LESSON_FINISH ->
                LessonNavigation(options as LearnMechRouteParams, controller)
            NavDestination.COURSE_FINISH ->
                CourseFinishNavigator(options as LearnMechRouteParams, controller)
            else -> ProgressNavigation(options as LearnMechRouteParams, controller)
        }
    }

    /**
     * The final test takes CourseIdInput, the same type the course lessons target expects, not the
     * LearnMechRouteParams used by the main lesson flow.
     */
    private fun createLessonMechFinalTestDestination(options: NavigationOptions?, controller: NavController): Destination =
        LearnMechNavigation(options as CourseIdInput, controller)

    private fun createLessonEndSessionDestination(controller: NavController): Destination = LessonEndSessionNavigation(controller)


    /**
     * The pause popup is reachable from the four game screens only, each mapped to a different
     * Destination class; opening it from, say, GAMES_MAIN throws with GAMES_PAUSE_POPUP as the
     * target.
     */
    private fun createGamesPauseDestination(from: NavDestination, controller: NavController): Destination =
        when (from) {
            NavDestination.GAMES_PUZZLE_GAME -> BasicNavDirection(controller)
            NavDestination.GAMES_MATCH_GAME -> BaseSummaryDestination(controller)
            NavDestination.GAMES_MILLIONAIRE_GAME -> BaseTimeDestination(controller)
            NavDestination.GAMES_GEM_GAME -> DefaultNavDirection(controller)
            else -> throw RouteNotFoundException(
                from = from,
                to = NavDestination.GAMES_PAUSE_POPUP
            )
        }

    /**
     * The same four game screens are accepted as for the pause popup, but each maps to a different
     * class here, so the pause and time-popup branches are not interchangeable.
     */
    private fun createGamesTimePopupDestination(from: NavDestination, controller: NavController): Destination =
        when (from) {
            NavDestination.GAMES_GEM_GAME -> PracticeNavDirection(controller)
            NavDestination.GAMES_MILLIONAIRE_GAME -> BaseLevelDestination(controller)
            NavDestination.GAMES_PUZZLE_GAME -> ExtraNavDirection(controller)
            NavDestination.GAMES_MATCH_GAME -> BaseRetryDestination(controller)
            else -> throw RouteNotFoundException(
                from = from,
                to = NavDestination.GAMES_TIME_POPUP
            )
        }

    /**
     * Only the millionaire and match games can open the lives popup; a request from the puzzle or
     * gem game throws.
     */
    private fun createGamesLivesPopupDestination(
        from: NavDestination,
        controller: NavController
    ): Destination =
        when (from) {
            NavDestination.GAMES_MILLIONAIRE_GAME -> BaseRankDestination(controller)
            NavDestination.GAMES_MATCH_GAME -> BaseFinishDestination(controller)
            else -> throw RouteNotFoundException(
                from = from,
                to = NavDestination.GAMES_LIVES_POPUP
            )
        }

    private fun createLessonMechNoVolumeAlertDestination(controller: NavController): Destination = NoVolumeAlertNavigation(controller)

    /**
     * The four levels factories share one shape: returning from that game's finish screen picks a
     * finish-specific class, and any other source picks a general one without throwing. Both
     * branches need GameParams.
     */
    private fun createMatchLevelsDestination(
        from: NavDestination,
        options: NavigationOptions?,
        controller: NavController
    ): Destination =
        when (from) {
            NavDestination.GAMES_MATCH_FINISH -> MatchFinishDestination(options as GameParams, controller)
            else -> EntityScoreDestination(options as GameParams, controller)
        }

    /**
     * The four game-screen factories mirror the levels factories but require GameLevelParams; only
     * that game's finish screen as source changes the class.
     */
    private fun createMatchGameDestination(from: NavDestination, options: NavigationOptions?, controller: NavController): Destination =
        when (from) {
            NavDestination.GAMES_MATCH_FINISH -> MatchFinishNavDirection(options as GameLevelParams, controller)
            else -> ResultFinishDestination(options as GameLevelParams, controller)
        }

    /**
     * Millionaire levels: MILLIONAIRE_FINISH as source selects MillionaireFinishDestination;
     * everything else gets EntityResultDestination.
     */
    private fun createMillionaireLevelsDestination(
        from: NavDestination,
        options: NavigationOptions?,
        controller: NavController
    ): Destination =
        when (from) {
            NavDestination.GAMES_MILLIONAIRE_FINISH -> MillionaireFinishDestination(options as GameParams, controller)
            else -> EntityResultDestination(options as GameParams, controller)
        }

    private fun createMillionaireGameDestination(from: NavDestination, options: NavigationOptions?, controller: NavController): Destination =
        when (from) {
            NavDestination.GAMES_MILLIONAIRE_FINISH -> MillionaireFinishNavDirection(options as GameLevelParams, controller)
            else -> ParamsRankDestination(options as GameLevelParams, controller)
        }

    /**
     * Gem levels: only GAMES_GEM_FINISH as source selects the gem-specific class.
     */
    private fun createGemLevelsDestination(from: NavDestination, options: NavigationOptions?, controller: NavController): Destination =
        when (from) {
            NavDestination.GAMES_GEM_FINISH -> GemEntityNavDirection(options as GameParams, controller)
            else -> EntityNavDirection(options as GameParams, controller)
        }

    private fun createGemGameDestination(from: NavDestination, options: NavigationOptions?, controller: NavController): Destination =
        when (from) {
            NavDestination.GAMES_GEM_FINISH -> GemFinishNavDirection(options as GameLevelParams, controller)
            else -> CourseParamsNavDirection(options as GameLevelParams, controller)
        }

    /**
     * Puzzle levels: only GAMES_PUZZLE_FINISH as source selects PuzzleFinishDestination.
     */
    private fun createPuzzleLevelsDestination(from: NavDestination, options: NavigationOptions?, controller: NavController): Destination =
        when (from) {
            NavDestination.GAMES_PUZZLE_FINISH -> PuzzleFinishDestination(options as GameParams, controller)
            else -> EntityTimeDestination(options as GameParams, controller)
        }

    private fun createPuzzleGameDestination(from: NavDestination, options: NavigationOptions?, controller: NavController): Destination =
        when (from) {
            NavDestination.GAMES_PUZZLE_FINISH -> PuzzleFinishNavDirection(options as GameLevelParams, controller)
            else -> FinishParamsNavDirection(options as GameLevelParams, controller)
        }

    /**
     * JOURNEY_LEARN accepts three sources, each needing JourneyParams; any other source throws
     * instead of falling back.
     */
    private fun createJourneyLearnDestination(from: NavDestination, options: NavigationOptions?, controller: NavController): Destination =
        when (from) {
            NavDestination.JOURNEY_LOADING -> JourneyLoadingNavigation(options as JourneyParams, controller)
            NavDestination.JOURNEY_FINISH -> JourneyFinishNavigation(options as JourneyParams, controller)
            NavDestination.JOURNEY_MAIN ->
                JourneyMainNavigation(options as JourneyParams, controller)
            else -> throw RouteNotFoundException(
                from = from,
                to = NavDestination.JOURNEY_LEARN
            )
        }

    /**
     * The declared result is BaseNavigator, and navigate returns it as a Destination, so
     * BaseNavigator is a Destination subtype. MY_IDIOMS and MY_IDIOMS_FAVORITE both resolve to
     * ItemNavigator, so the two sources behave the same here.
     */
    private fun createJourneyRepeatDestination(
        from: NavDestination,
        options: NavigationOptions?,
        controller: NavController
    ): BaseNavigator =
        when (from) {
            NavDestination.MY_IDIOMS -> ItemNavigator(options as JourneyRepeatParams, controller)
            NavDestination.MY_IDIOMS_FAVORITE -> ItemNavigator(options as JourneyRepeatParams, controller)
            NavDestination.JOURNEY_REPEAT_LOADING -> RepeatLoadingNavigator(options as JourneyRepeatParams, controller)
            else -> throw RouteNotFoundException(from, NavDestination.JOURNEY_REPEAT)
        }

    /**
     * The COURSES_LOADING target ignores the source and requires LearnMechRouteParams.
     */
    private fun createCoursesLoadingDestination(options: NavigationOptions?, controller: NavController) =
        StatsNavigation(options as LearnMechRouteParams, controller)

    /**
     * The finish-screen factories from here down take no source, so a finish screen resolves to
     * one class wherever it is opened from; each needs GameLevelFinishParams except the unlock
     * popup.
     */
    private fun createLevelFinishDestination(options: NavigationOptions?, controller: NavController) =
        LevelFinishNavDirection(options as GameLevelFinishParams, controller)

    private fun createGemFinishDestination(options: NavigationOptions?, controller: NavController) =
        GameLevelFinishNavDirection(options as GameLevelFinishParams, controller)

    /**
     * The games unlock popup takes GameLevelParams, not finish params.
     */
    private fun createParamsResultDestination(options: NavigationOptions?, controller: NavController) =
        ParamsResultDestination(options as GameLevelParams, controller)

    private fun createMillionaireFinishDestination(options: NavigationOptions?, controller: NavController) =
        GameLevelFinishDestination(options as GameLevelFinishParams, controller)

    private fun createPuzzleFinishDestination(options: NavigationOptions?, controller: NavController) =
        GameLevelAltFinishDestination(options as GameLevelFinishParams, controller)

    // Navigates the route from `from` to `to` and returns it (isNavigated tells whether it went
    // through). Falls back to NoRouteDestination once the NavController has been released.
    fun navigate(
        from: NavDestination,
        to: NavDestination,
        options: NavigationOptions?,
        extras: FragmentNavigator.Extras?
    ): Destination {
        // When the controller is gone, this returns before any factory or cast runs. Options of
        // the wrong type therefore do not throw in that case, and the returned NoRouteDestination
        // is never navigated.
        val controller = controllerRef.get() ?: return NoRouteDestination()
        // Targets without a per-source rule are built inline. Anything not listed, for example
        // MY_IDIOMS or JOURNEY_REPEAT_LOADING used as a source but requested as a target, reaches
        // the else branch and throws.
        val target = when (to) {
            NavDestination.MAIN -> createMainDestination(controller, from)
            NavDestination.ONBOARDING -> createOnboardingDestination(controller)
            NavDestination.ASK_POPUP -> MainFallbackNavigator(controller)
            NavDestination.REVIEW_DIALOG -> ReviewDialogNavigation(controller)
            NavDestination.RATE_DIALOG -> RateDialogNavigation(controller)
            NavDestination.NO_INTERNET_POPUP -> NoInternetPopupNavigation(controller)
            NavDestination.COURSES -> createCoursesDestination(controller)
            NavDestination.COURSES_UNLOCK -> createCoursesUnlockDestination(controller)
            NavDestination.COURSES_LOADING -> createCoursesLoadingDestination(options, controller)
            NavDestination.COURSES_LESSONS -> createCourseDestination(options, controller)
            NavDestination.LESSON_FINISH -> createLessonFinishDestination(options, controller)
            NavDestination.COURSE_FINISH -> createCourseFinishDestination(options, controller)
            NavDestination.LOCKED_LESSON -> createLockedLessonDestination(controller)
            NavDestination.SPECIAL_OFFER -> SpecialOfferNavigation(controller)
            NavDestination.LESSON_MECH_MAIN -> createLessonMechMainDestination(from, options, controller)
            NavDestination.LESSON_MECH_FINAL_TEST -> createLessonMechFinalTestDestination(options, controller)
            NavDestination.LESSON_MECH_NO_VOLUME_ALERT -> createLessonMechNoVolumeAlertDestination(controller)
            NavDestination.LESSON_END_SESSION_POPUP -> createLessonEndSessionDestination(controller)
            NavDestination.GAMES_MAIN -> HomeNavDirection(controller)
            NavDestination.GAMES_MATCH_LEVELS -> createMatchLevelsDestination(from, options, controller)
            NavDestination.GAMES_MATCH_GAME -> createMatchGameDestination(from, options, controller)
            NavDestination.GAMES_PAUSE_POPUP -> createGamesPauseDestination(from, controller)
            NavDestination.GAMES_TIME_POPUP -> createGamesTimePopupDestination(from, controller)
            NavDestination.GAMES_LIVES_POPUP -> createGamesLivesPopupDestination(from, controller)
            NavDestination.GAMES_MATCH_FINISH -> createLevelFinishDestination(options, controller)
            NavDestination.GAMES_UNLOCK_POPUP -> createParamsResultDestination(options, controller)
            NavDestination.GAMES_PURCHASE -> FinishNavDirection(controller)
            NavDestination.GAMES_GEM_LEVELS -> createGemLevelsDestination(from, options, controller)
            // Game targets cast options to GameLevelParams here, so the cast fails at this call
            // site before the factory is entered.
            NavDestination.GAMES_GEM_GAME -> createGemGameDestination(
                from, options as GameLevelParams, controller
            )
            NavDestination.GAMES_GEM_FINISH -> createGemFinishDestination(options, controller)
            NavDestination.GAMES_MILLIONAIRE_LEVELS -> createMillionaireLevelsDestination(from, options, controller)
            NavDestination.GAMES_MILLIONAIRE_GAME -> createMillionaireGameDestination(
                from, options as GameLevelParams, controller
            )
            NavDestination.GAMES_MILLIONAIRE_FINISH -> createMillionaireFinishDestination(options, controller)
            NavDestination.GAMES_PUZZLE_LEVELS -> createPuzzleLevelsDestination(from, options, controller)
            NavDestination.GAMES_PUZZLE_FINISH -> createPuzzleFinishDestination(options, controller)
            NavDestination.GAMES_PUZZLE_GAME -> createPuzzleGameDestination(
                from, options as GameLevelParams, controller
            )
            // The My Idioms screens take only the controller; any options passed are ignored.
            NavDestination.MY_IDIOMS_MODAL -> MyIdiomsModalScreen(controller)
            NavDestination.MY_IDIOMS_FAVORITE -> MyIdiomsFavoriteScreen(controller)
            // Opening JOURNEY_MAIN ignores options, while JOURNEY_LOADING below requires
            // JourneyParams.
            NavDestination.JOURNEY_MAIN -> OpenJourneyMainNavigation(controller)
            NavDestination.JOURNEY_LOADING -> OpenJourneyLoadingNavigation(options as JourneyParams, controller)
            NavDestination.JOURNEY_LEARN -> createJourneyLearnDestination(from, options, controller)
            // The repeat branch throws for any source other than the two My Idioms screens and the
            // repeat-loading screen.
            NavDestination.JOURNEY_REPEAT -> createJourneyRepeatDestination(from, options, controller)
            NavDestination.JOURNEY_REPEAT_LOADING -> OpenJourneyRepeatLoadingNavigator(options as JourneyRepeatParams, controller)
            // The JOURNEY_REPEAT_FINISH target resolves to LoadingNavigator with
            // JourneyRepeatParams and does not check the source.
            NavDestination.JOURNEY_REPEAT_FINISH -> LoadingNavigator(options as JourneyRepeatParams, controller)
            NavDestination.JOURNEY_FINISH -> TimetableNavigation(options as JourneyParams, controller)
            NavDestination.JOURNEY_UNLOCK -> JourneyUnlockNavigation(controller)
            else -> throw RouteNotFoundException(from = from, to = to)
        }
        // navigate is called only after a Destination has been fully built. A
        // RouteNotFoundException or failed cast anywhere above therefore stops the call before any
        // navigation is attempted.
        target.navigate()
        return target
    }

    /**
     * Factories pass their own fixed target, so the message always names the screen that was
     * requested together with the screen it was requested from.
     */
    class RouteNotFoundException(from: NavDestination, to: NavDestination) :
        Exception("There are no routes from $from to $to")

}
