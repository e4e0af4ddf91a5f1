package com.jalnenex.idioms.onboarding.presentation.popup

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.jalnenex.idioms.common.BackNavigationFragment
import androidx.navigation.fragment.findNavController
import com.jalnenex.idioms.R
import com.jalnenex.idioms.onboarding.presentation.OnboardingViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AskPopup : BackNavigationFragment() {

    /**
     * Scoped to the host activity, so the choice reaches the same view model the onboarding
     * screens use.
     */
    private val viewModel: OnboardingViewModel by activityViewModels()
    private var callback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Not cancelable, so back presses and outside taps do not close it; each button dismisses
        // it itself and passes the choice on.
        return MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(resources.getString(R.string.ob_popup_title))
            .setMessage(resources.getString(R.string.ob_popup_message))
            .setNegativeButton(resources.getString(R.string.ob_popup_cancel)) { _, _ ->
                // The popup leaves the back stack first, so the navigation that follows starts
                // from the onboarding screen (the only screen the main tabs are reached from).
                findNavController().popBackStack()
                dismissAllowingStateLoss()
                // dismissAllowingStateLoss does not throw if the state has already been saved when
                // the button is tapped.
                viewModel.onCloseButtonClick()
            }
            .setPositiveButton(resources.getString(R.string.ob_popup_activate)) { _, _ ->
                findNavController().popBackStack()
                dismissAllowingStateLoss()
                viewModel.makePurchase()
            }.create()
    }

    override fun getBackAction(): (() -> Unit)? {
        return callback
    }
}

/** Leaving the onboarding from the popup: the same as its close button pressed again. */
private fun OnboardingViewModel.onCloseButtonClick() = onCloseClicked()
