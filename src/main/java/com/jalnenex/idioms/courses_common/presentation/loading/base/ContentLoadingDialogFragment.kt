/*
 * Shows a full-screen, transparent, title-less dialog while content loads, and closes it when the
 * view model reports that loading has finished. onCreateView inflates the layout and styles the
 * window, onStart stretches the window to fill the screen and hides the navigation bar, and
 * onViewCreated starts listening to the view model's contentEvents. Subclasses supply the
 * viewModel, whose emissions drive the dismissal.
 */
package com.jalnenex.idioms.courses_common.presentation.loading.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.jalnenex.idioms.common.utils.hideNavigationBar
import com.jalnenex.idioms.courses_common.databinding.DialogContentLoadingBinding
import com.jalnenex.idioms.courses_common.presentation.loading.base.ContentLoadingHiltFragment as BaseDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class ContentLoadingDialogFragment :
    BaseDialogFragment() {

    abstract val viewModel: ContentLoadingViewModel

    private var binding: DialogContentLoadingBinding? = null

    /**
     * Throws if called before onCreateView has assigned the binding.
     */
    private fun requireBinding(): DialogContentLoadingBinding =
        binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DialogContentLoadingBinding.inflate(
                inflater, container,
                false
            )

        val v = requireBinding().root
        dialog?.window?.apply {
            // A colour value of 0 is fully transparent, so only the inflated layout is drawn.
            setBackgroundDrawable(ColorDrawable(0))
            // A window feature has to be requested before the window gets its content, so this
            // happens here during view creation rather than in onStart.
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        return v
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Runs on every start, so the window is stretched again each time the dialog becomes
            // visible.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            hideNavigationBar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close the dialog once the content has been loaded
        viewModel.contentEvents
            .onEach { dismiss() }
            .launchIn(lifecycleScope)
    }
}
