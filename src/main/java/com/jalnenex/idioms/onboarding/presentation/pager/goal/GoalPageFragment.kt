/*
 * Shows the onboarding goal page: a looping animation above a vertical list of goals fed from the
 * activity-scoped OnboardingViewModel. Goals are requested once in onCreate. An observer tied to
 * the view pushes each emitted list into GoalAdapter. A tapped goal goes back to the view model
 * through selectGoal, so the selection lives in the activity's view model rather than in this
 * page.
 */
package com.jalnenex.idioms.onboarding.presentation.pager.goal

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.jalnenex.idioms.common.utils.playRepeatable
import com.jalnenex.idioms.onboarding.databinding.FragmentOnboardingPageGoalBinding
import com.jalnenex.idioms.onboarding.presentation.OnboardingViewModel
import com.jalnenex.idioms.onboarding.presentation.pager.goal.list.GoalAdapter

import res.PageDrawables
import res.PageLayouts

import model.Goal
import kotlinx.coroutines.InternalCoroutinesApi
import com.jalnenex.idioms.onboarding.presentation.pager.goal.GoalPageInjector as GoalClickListener

class GoalPageFragment : GoalPageFragmentBase(PageLayouts.goalPage) {

    private val binding by viewBinding(FragmentBindingFactory)
    private val viewModel by activityViewModels<OnboardingViewModel>()

    /**
     * GoalPageInjector is imported under an alias; the adapter calls inject for a tapped row,
     * which forwards the goal to the shared view model.
     */
    private val goalClickListener = object : GoalClickListener {
        override fun inject(goal: Goal) {
            viewModel.selectGoal(goal)
        }
    }

    /** Back is handled by the onboarding screen that holds the pages. */
    override fun getBackAction(): (() -> Unit)? = null

    @OptIn(InternalCoroutinesApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The block starts only once the lifecycle reaches STARTED.
        lifecycleScope.launchWhenStarted {
            binding.lvObPageGoal.playRepeatable(73, 119)
        }

        val goalsAdapter = GoalAdapter(goalClickListener)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            // If the drawable cannot be resolved, the decoration keeps its default divider.
            ContextCompat.getDrawable(view.context, PageDrawables.listDivider)?.let { drawable ->
                setDrawable(drawable)
            }
        }

        binding.rvObPageGoal.run {
            adapter = goalsAdapter
            layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            addItemDecoration(dividerItemDecoration)
            // Clips the list's rows to the view's outline.
            clipToOutline = true
        }

        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a recreated
        // view does not register twice.
        viewModel.goalsLiveData.observe(viewLifecycleOwner, GoalListObserver(goalsAdapter))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here runs once per fragment instance rather than on every view recreation.
        viewModel.loadGoals()
    }

    private class GoalListObserver(
        private val adapter: GoalAdapter,
    ) : Observer<List<Goal>> {

        override fun onChanged(goals: List<Goal>) {
            adapter.setItems(goals)
        }
    }

    private object FragmentBindingFactory :
        (Fragment) -> FragmentOnboardingPageGoalBinding {

        override fun invoke(fragment: Fragment): FragmentOnboardingPageGoalBinding {
            // requireView throws if the fragment has no view yet, so the binding is usable only
            // between view creation and destruction.
            return FragmentOnboardingPageGoalBinding.bind(fragment.requireView())
        }
    }
}
