/*
 * Queues navigation requests from screens and runs them one at a time on a NavController that an
 * activity attaches. nextScreen and navigateBack push a task onto a deque and send a signal. A
 * flow combines those signals with an idle/busy status and the activity's resumed flag, and lets
 * PendingTaskDispatcher poll one task only while the status is idle and the activity is resumed.
 * Starting a task sets the status to busy. A destination change, or a step that changes nothing,
 * sets it back to idle, which lets the next queued task through. Values for other screens travel
 * through the saved state handles of the back stack entries.
 */
package com.jalnenex.idioms.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import com.jalnenex.idioms.common.navigation.HostNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.NavigationListener
import com.jalnenex.idioms.common.navigation.Navigator
import extensions.asSingle
import extensions.lazyNone
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.navigation2.AppRouter
import app.navigation2.Destination
import timber.log.Timber

/**
 * Acts as its own coroutine scope on the main thread, so every launched collector and navigation
 * step ends when attachHost swaps in a new job.
 */
class ScreenNavigator :
        Navigator,
        HostNavigator,
        CoroutineScope {

    /**
     * One queued request; a pop task leaves screen at UNKNOWN and is told apart only by
     * isPopBackStack.
     */
    private data class NavigateTask(
        val screen: NavDestination = NavDestination.UNKNOWN,
        val params: Navigator.NavigationOptions? = null,
        val isPopBackStack: Boolean = false,
        val extras: FragmentNavigator.Extras? = null
    )
    private var activityRef: WeakReference<AppCompatActivity>? = null

    private var navController: NavController? = null
    /**
     * Filled by nextScreen and navigateBack and drained by PendingTaskDispatcher, one task per
     * ready signal; tasks queued before attachHost wait, because the dispatching flow is only
     * collected once a host is attached.
     */
    private val pendingTasks = ConcurrentLinkedDeque<NavigateTask>()
    private var hostNavigator: AppRouter? = null
    /**
     * Cleared by attachHost, so listeners added before it are dropped.
     */
    private val listeners = ArrayList<NavigationListener>()
    /**
     * Carries no data; each offer only makes the combined flow evaluate again so that a queued
     * task can be picked up.
     */
    private val navRequests = ConflatedBroadcastChannel<Unit?>(null)
    private val navState = ConflatedBroadcastChannel(NavigationStatus.IDLE)
    /**
     * At construction activityRef is still null, so isActivityResumed() gives false and this
     * starts as true; after attachHost the lifecycle observer overwrites it.
     */
    private val resumedState = ConflatedBroadcastChannel(!isActivityResumed())
    /**
     * Lazy, so one observer instance is shared by every attachHost call.
     */
    private val lifecycleObserver: Lazy<LifecycleEventObserver> = lazyNone { ScreenLifecycleObserver(this) }
    private val initReady = ConflatedBroadcastChannel(false)
    private val currentScreenState = ConflatedBroadcastChannel(NavDestination.UNKNOWN)
    private val logBuilder: Lazy<StringBuilder> = lazyNone { StringBuilder("\n") }
    /**
     * Feeds observeValue and takes the newly supplied controller on each attachHost.
     */
    private val navControllerFlow: MutableStateFlow<NavController?> = MutableStateFlow(null)
    private var scopeJob: CompletableJob = SupervisorJob()

    private var currentScreen: NavDestination = NavDestination.UNKNOWN
    private var previousScreen: NavDestination = NavDestination.UNKNOWN

    /**
     * Read on each access, so launches made after attachHost use the new scopeJob.
     */
    override val coroutineContext: CoroutineContext
        get() =
            scopeJob +
                Dispatchers.Main

    override fun <T> getValue(key: String, removeAfterGetting: Boolean): T? {
        // Reads the current value held by the current back stack entry, so the result is null when
        // no controller is attached or the key was never set there.
        val res: Any? =
            navController?.currentBackStackEntry?.savedStateHandle?.getLiveData<Any>(key)?.value
        // Removal goes through putValue with null, which deletes the key from the same current
        // entry read above.
        if (removeAfterGetting) {
            putValue<Any>(key, null)
        }
        return res as? T
    }

    override fun nextScreen(
        screen: NavDestination?,
        params: Navigator.NavigationOptions?,
        extras: Map<View, String>?
    ) {
        // UNKNOWN is also the placeholder screen of pop tasks, so it is refused here.
        if (screen == null || screen == NavDestination.UNKNOWN) {
            return
        }
        val extrasBundle =
            extras?.let { createExtras(it) }
        pendingTasks.add(NavigateTask(screen, params, false, extrasBundle))
        // Offered after the task is added, so the dispatcher finds the task when the signal
        // arrives.
        navRequests.offer(Unit)
    }

    /**
     * Each controller emitted by navControllerFlow adds a LiveData stream for the key, taken from
     * the entry that is current at that moment.
     */
    override fun <T> observeValue(key: String): Flow<T> =
        navControllerFlow
            .map { it?.currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key) }
            .filterNotNull()
            .flatMapMerge { it.asFlow() }

    /**
     * Writes go to the previous back stack entry so the screen below reads the value once this one
     * is popped. A null value removes the key from the current entry, where the screen reading the
     * value (getValue/observeValue) finds it.
     */
    override fun <T> putValue(key: String, newValue: T?) {
        if (newValue == null) {
            navController?.currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
            return
        }
        navController?.previousBackStackEntry?.savedStateHandle?.set(key, newValue)
    }

    override fun navigateBack(): Boolean =
        if (!this.currentScreen.addToBackStack) {
            activityRef?.get()?.finish()
            false
        } else {
            pendingTasks.add(NavigateTask(isPopBackStack = true))
            navRequests.offer(Unit)
            true
        }

    override fun attachHost(
        activity: AppCompatActivity,
        navControllerSupplier: () -> NavController,
        listener: NavigationListener?
    ) {
        // Refresh scope job
        scopeJob.cancel()
        // Cancelling the old job first stops the previous host's collectors and pending launches,
        // so only one dispatching pipeline runs.
        scopeJob = SupervisorJob()
        val controller = navControllerSupplier()
        this.navController = controller
        navControllerFlow.value = controller
        this.listeners.clear()
        // Clears a busy status left by a navigation that was cut off when the old job was
        // cancelled, so the new pipeline can dispatch.
        navState.offer(NavigationStatus.IDLE)
        listener?.let(::addListener)
        controller.currentDestination?.let {
            currentScreen = NavDestination.fromString(it.label?.toString())
            // Drop the last pending request when it targets a dialog screen
            if (pendingTasks.isNotEmpty()) {
                val lastPendingRequest: NavigateTask? = pendingTasks.last
                // Only the most recent task is checked; with tasks [A, dialog D], D is dropped and
                // A stays queued.
                if (lastPendingRequest?.screen?.isDialog == true) {
                    pendingTasks.removeLast()
                }
            }
            notifyListeners(currentScreen)
        }
        hostNavigator = AppRouter(controller)
        activityRef = WeakReference(activity)

        // Registering replays lifecycle events up to the current state, so an activity that is
        // already resumed sends ON_RESUME at once and sets resumedState to true.
        activityRef?.get()?.lifecycle?.addObserver(lifecycleObserver.value)

        // NavController calls a newly added listener at once if it already has a destination, so
        // listeners can hear the current screen twice.
        controller.addOnDestinationChangedListener(
            object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(
                    controller: NavController,
                    destination: androidx.navigation.NavDestination,
                    arguments: Bundle?
                ) {
                    val navDestination = NavDestination.fromString(destination.label?.toString())
                    notifyListeners(navDestination)
                    previousScreen = currentScreen
                    currentScreen = navDestination
                    currentScreenState.offer(navDestination)
                    // Any destination change, not only one the queue asked for, frees the queue
                    // for the next task.
                    navState.offer(NavigationStatus.IDLE)
                    notifyInitCompleted()
                }
            }
        )
        val sharedNavState = navState.asFlow()
        val sharedResumeState = resumedState.asFlow()
        val sharedNavRequestsFlow = navRequests.asFlow()
        launch(coroutineContext) {
            // Each source replays its latest value, so this emits as soon as collection starts and
            // again on each signal, status or resume offer. With two quick nextScreen calls, the
            // first signal finds IDLE and dispatches; the second sees IN_PROGRESS and is filtered
            // out; the IDLE offered on the destination change then dispatches the second task.
            combine(
                sharedNavRequestsFlow,
                sharedNavState
            ) { _, navState -> navState }
                .combine(
                    sharedResumeState
                ) { navState, isActivityResumed ->
                    return@combine navState == NavigationStatus.IDLE && isActivityResumed
                }
                .filter { isReady -> isReady }
                .flowOn(Dispatchers.Main)
                .collect(PendingTaskDispatcher(controller))
        }
    }

    fun addListener(listener: NavigationListener) {
        listeners.add(listener)
    }

    /**
     * Each call launches another collector; the first screen other than SPLASH that passes through
     * asSingle sets initReady to true.
     */
    fun notifyInitCompleted() {
        launch(coroutineContext) {
            currentScreenState
                .asFlow()
                .filter { it != NavDestination.SPLASH }
                .asSingle()
                .collect { initReady.offer(true) }
        }
    }

    private fun createExtras(set: Map<View, String>): FragmentNavigator.Extras {
        val builder = FragmentNavigator.Extras.Builder()
        builder.addSharedElements(set)
        return builder.build()
    }

    private fun performNavigationInternal(
        screen: NavDestination,
        params: Navigator.NavigationOptions?,
        extras: FragmentNavigator.Extras?
    ): Destination? =
        try {
            // Gives null when no router is attached, and also, below, when the router has no route
            // from currentScreen to screen.
            hostNavigator?.navigate(
                from = currentScreen,
                to = screen,
                options = params,
                extras = extras
            )
        } catch (e: AppRouter.RouteNotFoundException) {
            Timber.w(e)
            null
        }

    private fun launchPendingNavigationAsync(nc: NavController, task: NavigateTask) {
        // Set before launching, so signals that arrive in the meantime evaluate to not ready and
        // no second task starts.
        navState.offer(NavigationStatus.IN_PROGRESS)
        launch(coroutineContext) {
            if (task.isPopBackStack) {
                // Nothing popped means no destination change resets the state: reset it here.
                if (!nc.popBackStack()) {
                    navState.offer(NavigationStatus.IDLE)
                }
                logInternal("Back")
                return@launch
            }
            // A task for the screen already shown skips navigation; no destination change would
            // follow, so the status is reset directly at the end.
            if (currentScreen != task.screen) {
                val res: Boolean? =
                    performNavigationInternal(
                        task.screen,
                        task.params,
                        extras = task.extras
                    )?.isNavigated
                // A null result means the route was not found or no router is attached yet, false
                // that the controller rejected it; resetting to IDLE keeps the queue from stalling.
                if (res != true) {
                    navState.offer(NavigationStatus.IDLE)
                }
                logInternal("Navigate " + task.screen.label)
                return@launch
            }
            navState.offer(NavigationStatus.IDLE)
        }
    }

    private fun isActivityResumed() = (activityRef?.get()?.supportFragmentManager?.isStateSaved() ?: false)

    private fun notifyListeners(screen: NavDestination) {
        listeners.forEach { it.onNavigate(screen) }
    }

    @SuppressLint("RestrictedApi")
    private fun logInternal(log: String) {
    }

    private inner class PendingTaskDispatcher(private val nController: NavController) :
            FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // Polls at most one task per ready signal; an empty queue leaves the signal unused.
            if (pendingTasks.isNotEmpty()) {
                (pendingTasks.poll())?.let {
                    launchPendingNavigationAsync(nController, it)
                }
            }
        }
    }

    private enum class NavigationStatus {
        IDLE,
        IN_PROGRESS
    }

    private class ScreenLifecycleObserver
    internal constructor(private val screenNavigator: ScreenNavigator) :
            LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Every event other than ON_RESUME, including ON_START and ON_PAUSE, marks the
            // activity as not resumed.
            screenNavigator.resumedState.offer(event == Lifecycle.Event.ON_RESUME)
        }
    }
}

/**
 * A conflated channel of values (kotlinx's ConflatedBroadcastChannel can no longer be offered to or
 * read as a Flow in the coroutines this app builds with): it keeps and replays only the latest
 * value, and every offer reaches the
 * collectors, equal or not.
 */
private class ConflatedBroadcastChannel<T>(initial: T) {
    /**
     * A replay of one with DROP_OLDEST means tryEmit never fails. Seeding the initial value gives
     * late collectors a starting value, which combine needs before it emits at all.
     */
    private val flow = MutableSharedFlow<T>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        .also { it.tryEmit(initial) }

    /**
     * Never suspends, so it can be called outside a coroutine.
     */
    fun offer(element: T): Boolean = flow.tryEmit(element)

    fun asFlow(): Flow<T> = flow
}
