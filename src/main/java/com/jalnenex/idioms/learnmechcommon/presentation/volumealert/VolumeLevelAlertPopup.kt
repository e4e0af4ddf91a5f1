/*
 * Shows a volume alert popup that cannot be cancelled, with one click target, binding.b, which
 * asks VolumeLevelAlertPopupViewModel to close it. onCreateView inflates the binding and styles
 * the dialog window, and onViewCreated wires the click.
 */
package com.jalnenex.idioms.learnmechcommon.presentation.volumealert

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import learnmechbinding.VolumeLevelAlertPopupBinding

@AndroidEntryPoint
internal class VolumeLevelAlertPopup : VolumeLevelAlertPopupBaseFragment() {

    private lateinit var binding: VolumeLevelAlertPopupBinding
    private val viewModel by viewModels<VolumeLevelAlertPopupViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside touches won't dismiss it, so the click on binding.b is the only
        // way out.
        isCancelable = false
        binding = VolumeLevelAlertPopupBinding.inflate(inflater, container, false)

        val view = binding.root

        dialog?.window?.apply {
            // Clears the window background and title bar so that only the inflated layout is
            // drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.b.setOnClickListener {
            viewModel.close()
        }
    }

}
