/*
 * Runs the onboarding pager. It loads reason and goal options and records the user's picks. It
 * decides per page whether the next button is enabled and what colour it has, and sends analytics
 * on page changes and on close. It ends onboarding by purchasing the subscription product or by
 * closing. A coroutine started in init merges currentPageFlow, hasSelectedReasonsFlow and
 * selectedGoalFlow into canProceed and buttonColor, so the UI must report page changes through
 * selectPage. Button clicks move pageIndex, and closeOnboarding is the single exit: it logs, saves
 * the onboarding state and navigates to the main screen.
 */
package com.jalnenex.idioms.onboarding.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.SellingScreenAnalytics
import app.analytics.events.SellingScreenCloseReason
import app.billing.PurchaseSettings
import com.jalnenex.billing.core.ProductInfo
import com.jalnenex.billing.core.ProductRequest
import com.jalnenex.billing.core.ProductType
import extensions.emptyString
import com.jalnenex.idioms.common.getOrDefault
import com.jalnenex.idioms.common.DataResult
import com.jalnenex.idioms.common.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineScope
import com.jalnenex.idioms.common.domain.usecase.MakePurchaseUseCase
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.domain.usecase.launch
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import onboardinganalytics.CloseAction
import onboardinganalytics.CloseEvent
import onboardinganalytics.GoalSelectedEvent
import onboardinganalytics.OnboardingAnalytics
import onboardinganalytics.PageEvent
import onboardinganalytics.PageFourEvent
import onboardinganalytics.PageOneEvent
import onboardinganalytics.PageOneEventAlt
import onboardinganalytics.PageThreeEvent
import onboardinganalytics.PageTwoEvent
import onboardinganalytics.PageZeroEvent
import com.jalnenex.idioms.onboarding.domain.usecases.GetOnboardingPagesUseCase
import com.jalnenex.idioms.onboarding.domain.usecases.GetOnboardingSlidesUseCase
import com.jalnenex.idioms.onboarding.domain.usecases.GetSubscribeButtonTitleUseCase
import com.jalnenex.idioms.onboarding.domain.usecases.SetOnboardingStateUseCase
import model.Goal
import model.Reason
import com.jalnenex.idioms.onboarding.presentation.pager.OnboardingPage
import com.jalnenex.purchase.domain.usecase.GetObSubscriptionIdUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

@HiltViewModel
class OnboardingViewModel @Inject internal constructor(
    private val navigator: Navigator,
    private val obAnalyticsHelper: OnboardingAnalytics,
    private val getReasonsUseCase: GetOnboardingSlidesUseCase,
    private val getGoalsUseCase: GetOnboardingPagesUseCase,
    private val setObPassedUseCase: SetOnboardingStateUseCase,
    private val getObSubscriptionIdUseCase: GetObSubscriptionIdUseCase,
    private val makePurchaseUseCase: MakePurchaseUseCase,
    private val getLastPageBtnTextUseCase: GetSubscribeButtonTitleUseCase,
    private val sellingScreenAnalyticsHelper: SellingScreenAnalytics,
    private val appPreferences: PurchaseSettings
) : ViewModel() {

    /**
     * The first close click only opens the confirmation popup; the second one actually closes
     * onboarding.
     */
    private var hasShownClosePrompt = false

    val reasonsLiveData = MutableLiveData<List<Reason>>()
    val goalsLiveData = MutableLiveData<List<Goal>>()

    /**
     * The page the view model asks the pager to show. currentPageFlow holds the page the pager
     * reports back through selectPage.
     */
    private val pageIndex = MutableLiveData<Int>(0)
    private val canProceed = MutableLiveData<Boolean>(true)
    private val buttonColor = MutableLiveData<IndicatorColor>()

    private val titleFlow = MutableStateFlow(String.emptyString())
    private val productFlow: MutableStateFlow<ProductInfo?> = MutableStateFlow(null)

    /**
     * Maps a reason id to its latest checked state. An unchecked reason stays in the map as false,
     * so selection checks must filter on the value, not on the presence of the key.
     */
    private val reasonSelections: MutableMap<Int, Boolean> = mutableMapOf()
    private val hasSelectedReasonsFlow = MutableStateFlow(false)
    private val currentPageFlow = MutableStateFlow(0)
    /**
     * -1 means that no goal is selected.
     */
    private val selectedGoalFlow: MutableStateFlow<Int> = MutableStateFlow(-1)

    /**
     * Starts at one page fewer when the purchase flow is enabled. setPageCount can replace this
     * value later, and every check against the last page reads this value.
     */
    private var pageCount: Int =
        if (isPurchaseFlowEnabled()) OnboardingPage.values().size - 1 else OnboardingPage.values().size

    /**
     * Makes the first trackPageChange call skip the previous-page event, because no page was shown
     * before it.
     */
    private var isFirstLaunch = true

    fun isPurchaseFlowEnabled(): Boolean {
        return appPreferences.isPurchaseFlowEnabled()
    }

    enum class IndicatorColor {
        YELLOW, GREEN, GREY
    }

    init {
        // Loads the button title and the product before it starts collecting, so productFlow may
        // still be null if the product lookup returns nothing.
        viewModelScope.launch {
            titleFlow.value = getOrDefault(getLastPageBtnTextUseCase(Unit), String.emptyString())
            executeAsync(useCase = getObSubscriptionIdUseCase, scope = this, params = Unit)?.let {
                productFlow.value = it
            }

            // Each page decides whether the next button is enabled
            combine(
                currentPageFlow,
                hasSelectedReasonsFlow,
                selectedGoalFlow.map { it != -1 }
            ) { page, canSelectReasons, hasSelectedGoal ->
                Triple(page, canSelectReasons, hasSelectedGoal)
            }.flatMapLatest { (page, canSelectReasons, hasSelectedGoal) ->
                flowOf(
                    page to when (page) {
                        // With pageCount 4, page 3 falls through to the pageCount - 1 branch and
                        // is always allowed to proceed. Page 1 needs at least one checked reason,
                        // and page 2 needs a goal.
                        0 -> true
                        1 -> canSelectReasons
                        2 -> hasSelectedGoal
                        pageCount - 1 -> true
                        else -> throw IllegalArgumentException()
                    }
                )
            }.collect { (page, canProceedPair) ->
                canProceed.value = canProceedPair
                // For example, page 1 with no reasons gives GREY, page 1 with a reason gives
                // YELLOW, and the last page gives GREEN.
                buttonColor.value = when {
                    !canProceedPair -> IndicatorColor.GREY
                    page != pageCount - 1 && canProceedPair -> IndicatorColor.YELLOW
                    else -> IndicatorColor.GREEN
                }
                // Each time the last page is shown, a selling-screen view is logged with the
                // product id, or with an empty string before the product loads.
                if (page == pageCount - 1) {
                    sellingScreenAnalyticsHelper.trackPageView(
                        "onboarding",
                        productFlow.value?.productId ?: String.emptyString()
                    )
                }
            }
        }
    }

    /**
     * Return the backing holders themselves, so the UI observes the same instances that this class
     * updates.
     */
    val buttonColorValue: MutableLiveData<IndicatorColor>
        get() = buttonColor

    val currentPageIndex: MutableLiveData<Int>
        get() = pageIndex

    val canProceedLiveData: MutableLiveData<Boolean>
        get() = canProceed

    val titleStateFlow: MutableStateFlow<String>
        get() = titleFlow

    /**
     * Returns null when goals are not loaded yet or when no goal matches the selected id,
     * including -1.
     */
    private fun getSelectedGoalName(): String? {
        return goalsLiveData.value
            ?.firstOrNull { it.id == selectedGoalFlow.value }
            ?.name
    }

    /**
     * Turns the checked ids back into Reason objects, using the loaded list, so their text can be
     * sent to analytics.
     */
    private fun getSelectedReasons(): List<Reason> {
        val reasons = reasonsLiveData.value ?: listOf()
        val reasonsIds = reasonSelections.filter { it.value }.map { it.key }
        return reasonsIds.map { reasonId -> reasons.first { it.id == reasonId } }
    }

    /**
     * Sends one analytics call that pairs an event for the page being entered with an event
     * describing the page being left. For the page being left, it reports what was chosen there:
     * reasons on page 1 and the goal on page 2.
     */
    private fun trackPageChange(prevIndex: Int, newIndex: Int) {
        val newEvent = when (newIndex) {
            0 -> PageEvent(newIndex)
            1 -> PageOneEventAlt(newIndex)
            2 -> PageTwoEvent(newIndex)
            3 -> PageThreeEvent(newIndex)
            else -> throw IllegalArgumentException("Unknown page")
        }

        // On the first call, isFirstLaunch is switched off and no previous-page event is sent.
        val prevPageEvent = if (isFirstLaunch) {
            isFirstLaunch = false
            null
        } else {
            when (prevIndex) {
                0 -> PageZeroEvent(previousSlideIndex = prevIndex)
                1 -> PageOneEvent(
                    previousSlideIndex = prevIndex,
                    selectedReasons = getSelectedReasons().map { it.text })
                2 -> GoalSelectedEvent(prevIndex, getSelectedGoalName())
                3 -> PageFourEvent(previousSlideIndex = prevIndex)
                else -> throw IllegalArgumentException("Unknown page")
            }
        }
        obAnalyticsHelper.trackPage(event = newEvent, pageEvent = prevPageEvent)
    }

    /**
     * A purchase sends PURCHASE to both analytics helpers and saves passed = true. A plain close
     * sends CLOSE or CLOSE_BTN and saves passed = false. In both cases displayed = true is saved
     * before navigating to MAIN.
     */
    private fun closeOnboarding(makePurchase: Boolean) {
        obAnalyticsHelper.trackClose(
            CloseEvent(if (makePurchase) CloseAction.PURCHASE else CloseAction.CLOSE),
            totalSlides = pageCount
        )

        sellingScreenAnalyticsHelper.trackCloseReason(
            "onboarding",
            productFlow.value?.productId ?: String.emptyString(),
            if (makePurchase) SellingScreenCloseReason.PURCHASE else SellingScreenCloseReason.CLOSE_BTN
        )

        launch(
            setObPassedUseCase, viewModelScope, SetOnboardingStateUseCase.OnboardingParams(
                displayed = true,
                passed = makePurchase
            )
        )
        navigator.navigate(NavDestination.MAIN)
    }

    /**
     * Puts the stored checks back onto a freshly loaded list, so reasons stay checked when the
     * page is built again.
     */
    fun loadReasons() {
        viewModelScope.launch {
            val reasons = getOrDefault(getReasonsUseCase(Unit), listOf()).apply {
                val selectedReasons =
                    reasonSelections.filter { it.value }.map { (key, _) -> key }
                for (id in selectedReasons) {
                    first { it.id == id }.isSelected = true
                }
            }
            reasonsLiveData.value = reasons
        }
    }

    /**
     * Waits for a non-null product. When the product is already set, it starts at once. After the
     * purchase call returns, it closes onboarding with makePurchase = true.
     */
    fun makePurchase() {
        productFlow.filterNotNull()
            .onEach { productInfo ->
                executeAsync(
                    useCase = makePurchaseUseCase, scope = viewModelScope, params = MakePurchaseUseCase.Params(
                        product = ProductRequest(
                            productId = productInfo.productId,
                            productType = ProductType.SUBSCRIPTION
                        ),
                        source = "onboarding"
                    )
                )
                // Runs once for each non-null product value that productFlow emits.
                Timber.d("make purchase")
                closeOnboarding(true)
            }.launchIn(viewModelScope)
    }

    /**
     * Going back is blocked on the last page. Otherwise it steps back from the pager's current
     * page and stops at 0.
     */
    fun goToPreviousPage() {
        if (pageIndex.value != pageCount - 1) {
            pageIndex.value = max(currentPageFlow.value - 1, 0)
        }
    }

    /**
     * On the last page, the result depends on the purchase flow: if it is enabled, next closes
     * without buying; if it is disabled, next starts the purchase. On earlier pages it moves
     * forward one page and stops at pageCount - 1.
     */
    fun goToNextPage() {
        if (isPurchaseFlowEnabled()) {
            if (pageIndex.value == pageCount - 1) {
                closeOnboarding(false)
                return
            }
        }
        if (pageIndex.value != pageCount - 1) {
            pageIndex.value = min(currentPageFlow.value + 1, pageCount - 1)
        } else {
            makePurchase()
        }
    }

    /**
     * The popup is shown only once; any later close click exits straight away.
     */
    fun onCloseClicked() {
        Timber.d("close")
        if (hasShownClosePrompt) {
            closeOnboarding(false)
        } else {
            hasShownClosePrompt = true
            navigator.navigate(NavDestination.ASK_POPUP)
        }
    }

    /**
     * Unchecking the currently selected goal resets the selection to -1, which turns the page 2
     * button grey.
     */
    fun selectGoal(goal: Goal) {
        selectedGoalFlow.value = if (goal.isSelected) goal.id else -1
    }

    /**
     * Analytics is sent before currentPageFlow changes, so the old value is still available as the
     * previous page.
     */
    fun selectPage(pageIndex: Int) {
        trackPageChange(currentPageFlow.value, pageIndex)
        currentPageFlow.value = pageIndex
    }

    /**
     * For example, checking id 5 and then unchecking it leaves {5: false}, and the flag returns to
     * false.
     */
    fun toggleReason(reason: Reason) {
        reasonSelections[reason.id] = reason.isSelected
        hasSelectedReasonsFlow.value = reasonSelections.filter { it.value }.isNotEmpty()
    }

    /**
     * Overrides the default page count; the last-page checks use the new value from then on.
     */
    fun setPageCount(count: Int) {
        pageCount = count
    }

    /**
     * Marks the stored goal as selected on the freshly loaded list, just as loadReasons does for
     * reasons.
     */
    fun loadGoals() {
        viewModelScope.launch {
            val goals = getOrDefault(getGoalsUseCase(Unit), listOf()).apply {
                if (selectedGoalFlow.value != -1) {
                    val selectedGoal = selectedGoalFlow.value
                    first { it.id == selectedGoal }.isSelected = true
                }
            }
            goalsLiveData.value = goals
        }
    }
}

// The call forms used above, over the use case extensions and the analytics and billing names
// that stand in the tree.
private fun <T> getOrDefault(result: DataResult<T>, defaultValue: T): T = result.getOrDefault(defaultValue)

/**
 * Returns the use case's result, or null when there is none.
 */
private suspend fun <P, R> executeAsync(useCase: UseCase<P, R>, scope: CoroutineScope, params: P): R? =
    useCase.executeAsync(scope, params)

private fun <P, R> launch(useCase: UseCase<P, R>, scope: CoroutineScope, params: P) = useCase.launch(scope, params)

/**
 * Maps the page-view call used above onto logEvent.
 */
private fun SellingScreenAnalytics.trackPageView(source: String, productId: String) = logEvent(source, productId)

private fun SellingScreenAnalytics.trackCloseReason(
    source: String,
    productId: String,
    closeReason: SellingScreenCloseReason
) = logPurchaseResult(source, productId, closeReason)

/**
 * Maps the productId and productType names used above onto the id and type parameters.
 */
private fun ProductRequest(productId: String, productType: ProductType) = ProductRequest(id = productId, type = productType)
