/*
 * Shows a non-cancelable pause dialog whose continue, restart and leave buttons each hand off to
 * PopupViewModel, which posts the chosen action and closes the popup. The binding is created in
 * onCreateView and then used in onViewCreated, which runs after it.
 */
package com.jalnenex.idioms.games_common.presentation.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import databinding.PausePopupBinding

@AndroidEntryPoint
class PausePopup: BasePausePopup() {

    private val viewModel: PopupViewModel by viewModels()
    private lateinit var binding: PausePopupBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener {
            viewModel.onContinueClick()
        }
        binding.restartButton.setOnClickListener {
            viewModel.onRestartClick()
        }
        binding.leaveButton.setOnClickListener {
            viewModel.onLeaveClick()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With back press and outside taps disabled, the pause ends only through one of the three
        // buttons.
        isCancelable = false
        binding = PausePopupBinding.inflate(inflater, container, false)
        dialog?.window?.apply {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }
}
