/*
 * Shows the onboarding reasons page. Reasons are requested from the activity-scoped
 * OnboardingViewModel once, when the fragment is created. The list observes reasonsLiveData and
 * hands each emitted list to a ReasonsAdapter. Taps come back through reasonListener, which asks
 * the view model to toggle the reason.
 */
package com.jalnenex.idioms.onboarding.presentation.pager.reasons

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jalnenex.idioms.R
import com.jalnenex.idioms.common.BaseFragment
import com.jalnenex.idioms.onboarding.databinding.FragmentOnboardingPageReasonsBinding
import com.jalnenex.idioms.onboarding.model.Reason
import com.jalnenex.idioms.onboarding.presentation.OnboardingViewModel
import com.jalnenex.idioms.onboarding.presentation.pager.reasons.list.ReasonsAdapter

internal class ReasonsFragment : BaseFragment(R.layout.fragment_onboarding_page_reasons) {

    private val binding by viewBinding { fragment: Fragment ->
        FragmentOnboardingPageReasonsBinding.bind(fragment.requireView())
    }

    /**
     * The view model is scoped to the host activity, so its state outlives this fragment's view.
     */
    private val viewModel: OnboardingViewModel by activityViewModels()

    /** Back is handled by the onboarding screen that holds the pages. */
    override fun getBackAction(): (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // reasonListener is declared further down, but as a property initializer it is already set
        // once the fragment has been constructed.
        val adapter = ReasonsAdapter(this.reasonListener)
        val dividerDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be found, the decoration keeps its default divider.
        ContextCompat.getDrawable(view.context, R.drawable.reasons_divider)?.let {
            dividerDecoration.setDrawable(it)
        }

        binding.rvObPageReasons.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.adapter = adapter
            addItemDecoration(dividerDecoration)
            clipToOutline = true
        }

        // viewLifecycleOwner removes this observer when the view is destroyed, so a recreated view
        // does not add a second subscription.
        viewModel.reasonsLiveData.observe(viewLifecycleOwner) { reasons ->
            adapter.setItems(reasons)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment instance, not each time the view is recreated.
        viewModel.loadReasons()
    }

    private val reasonListener = object : ReasonsPageInjector {
        override fun inject(reason: Reason) {
            viewModel.toggleReason(reason)
        }
    }
}
