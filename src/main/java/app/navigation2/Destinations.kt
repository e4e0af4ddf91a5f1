package app.navigation2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.ActionDirections
import com.jalnenex.idioms.GlobalNavActions
import com.jalnenex.idioms.PopupActions
import com.jalnenex.idioms.R
import com.jalnenex.idioms.courses_common.navigation.LearnMechRouteParams
import com.jalnenex.idioms.lessons.presentation.loading.CoursesLoadingDialogFragmentDirections
import com.jalnenex.idioms.presentation.splash.SplashFragmentDirections
import params.JourneyParams
import params.JourneyRepeatParams

/*
 * The routes of AppRouter that have no navigator class of their own in navigation2/navigation3,
 * each with the direction of its action in the navigation graph.
 */

/** Splash -> the main tabs. */
internal class SplashDestination(
    controller: NavController,
    override val direction: NavDirections = SplashFragmentDirections.toMainGraph()
) : BaseNavigator(controller)

/** Onboarding -> the main tabs. */
internal class OnboardingDestination(
    controller: NavController,
    override val direction: NavDirections =
        com.jalnenex.idioms.onboarding.presentation.OnboardingNavigation.onboardingToApp()
) : BaseNavigator(controller)

/** The locked lesson popup (no arguments). */
internal class LockedLessonDestination(
    controller: NavController,
    override val direction: NavDirections = ActionOnlyNavDirections(R.id.action_global_lockedLessonPopup)
) : BaseNavigator(controller)

/** From the course loading dialog into the learn-mech graph: courseId and lessonId. */
internal class CoursesLoadingDestination(
    params: LearnMechRouteParams,
    controller: NavController,
    override val direction: NavDirections =
        CoursesLoadingDialogFragmentDirections.actionCoursesLoadingDialogFragmentToLearnMechGraph(
            params.courseId, params.lessonId
        )
) : BaseNavigator(controller)

internal class LessonEndSessionNavigation(
    controller: NavController,
    override val direction: NavDirections = GlobalNavActions.endSessionPopupAction
) : BaseNavigator(controller)

internal class NoVolumeAlertNavigation(
    controller: NavController,
    override val direction: NavDirections = GlobalNavActions.volumeLevelAlertPopupAction
) : BaseNavigator(controller)

internal class ReviewDialogNavigation(
    controller: NavController,
    override val direction: NavDirections = GlobalNavActions.reviewDialogAction
) : BaseNavigator(controller)

internal class RateDialogNavigation(
    controller: NavController,
    override val direction: NavDirections = GlobalNavActions.rateDialogAction
) : BaseNavigator(controller)

internal class NoInternetPopupNavigation(
    controller: NavController,
    override val direction: NavDirections = GlobalNavActions.noInternetPopupAction
) : BaseNavigator(controller)

internal class SpecialOfferNavigation(
    controller: NavController,
    override val direction: NavDirections = PopupActions.specialOfferAction
) : BaseNavigator(controller)

/** The journey tab. */
internal class OpenJourneyMainNavigation(
    controller: NavController,
    override val direction: NavDirections = GlobalNavActions.journeyGraphAction
) : BaseNavigator(controller)

/** The journey loading dialog (media download): journeyId and source. */
internal class OpenJourneyLoadingNavigation(
    params: JourneyParams,
    controller: NavController,
    override val direction: NavDirections = RouteDirections(
        R.id.action_global_journeyLoadingDialogFragment,
        Bundle().apply {
            putString("journey_id", params.journeyId)
            putString("source", params.source)
        }
    )
) : BaseNavigator(controller)

/** The repeat loading dialog: the repeat content type. */
internal class OpenJourneyRepeatLoadingNavigator(
    params: JourneyRepeatParams,
    controller: NavController,
    override val direction: NavDirections =
        ActionDirections.toJourneyRepeatLoading(params.repeatContentType.name)
) : BaseNavigator(controller)

/** The journey unlock popup (rewarded ad or purchase); its result comes back as "journey_unlock". */
internal class JourneyUnlockNavigation(
    controller: NavController,
    override val direction: NavDirections = ActionOnlyNavDirections(R.id.action_global_journeyUnlockPopup)
) : BaseNavigator(controller)
