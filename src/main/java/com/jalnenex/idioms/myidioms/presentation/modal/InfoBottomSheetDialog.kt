/*
 * Hosts an info bottom sheet that can only be left. A system back press goes straight to the
 * injected navigator, while the close button goes through the view model, which also navigates
 * back. The binding is inflated in onCreateView and then used in onViewCreated, which the fragment
 * lifecycle calls afterwards.
 */
package com.jalnenex.idioms.myidioms.presentation.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.jalnenex.idioms.common.navigation.Navigator
import databinding.InfoBottomSheetBinding
import javax.inject.Inject
import com.jalnenex.idioms.R

internal class InfoBottomSheetDialog : InfoBottomSheetBase() {

    private lateinit var binding: InfoBottomSheetBinding

    private val viewModel: InfoBottomSheetViewModel by viewModels()

    /**
     * The handler reads navigator only when it runs, so injection must finish before any back
     * press arrives, or the lateinit access throws.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigator.navigateBack()
        }
    }

    @Inject
    internal lateinit var navigator: Navigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed.
        requireActivity().onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, backPressedCallback)

        binding.closeButton.setOnClickListener {
            viewModel.close()
        }
    }

    override fun getTheme(): Int {
        return R.style.Themes_bottom_sheet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InfoBottomSheetBinding.inflate(inflater, container, false)
        // The flag is applied only when a dialog and its window exist; a non-focusable window does
        // not take input focus.
        dialog?.window?.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        return binding.root
    }
}
