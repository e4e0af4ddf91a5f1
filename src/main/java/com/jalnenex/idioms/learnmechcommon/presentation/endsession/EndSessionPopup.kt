/*
 * Shows a popup that cannot be cancelled, with two click targets that end the session through
 * EndSessionPopupViewModel: one passes a flag and one does not. onCreateView inflates the binding
 * and styles the dialog window, and onViewCreated wires the clicks, which only forward to the view
 * model.
 */
package com.jalnenex.idioms.learnmechcommon.presentation.endsession

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import learnmechbinding.EndSessionPopupBinding

@AndroidEntryPoint
internal class EndSessionPopup : EndSessionPopupBaseFragment() {

    private lateinit var binding: EndSessionPopupBinding
    private val viewModel by viewModels<EndSessionPopupViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside touches won't dismiss it, so it closes only through the view
        // model's navigation.
        isCancelable = false
        binding = EndSessionPopupBinding.inflate(inflater, container, false)

        val view = binding.root

        // This styling is skipped when there is no dialog window.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.d.setOnClickListener {
            viewModel.endSession()
        }

        binding.c.setOnClickListener {
            viewModel.endSessionWithFlag()
        }
    }

}
