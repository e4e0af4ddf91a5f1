/*
 * Shows a cancelable popup that offers two ways to unlock a journey, a rewarded ad or the full
 * course purchase, plus a close button. Clicks and dismissal go straight to
 * JourneyUnlockViewModel, which decides the result. The binding is inflated in onCreateView before
 * onViewCreated wires the listeners to it.
 */
package com.jalnenex.idioms.journeycommon.presentation

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import bindings.JourneyUnlockBinding
import extensions.lazyNone
import com.jalnenex.idioms.R

class JourneyUnlockPopup : JourneyUnlockBase() {

    private val viewModelLazy = viewModels<JourneyUnlockViewModel>()
    private val dialogWidthLazy = lazyNone(DialogWidth())

    private val dialogWidth get() = dialogWidthLazy.value
    private val viewModel get() = viewModelLazy.value

    private lateinit var binding: JourneyUnlockBinding

    /**
     * The width is fixed from the dimension resource and the height follows the content; resources
     * are read here, after the fragment is attached.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.journeyUnlockUnlockAd.setOnClickListener {
            viewModel.watchAds()
        }
        binding.journeyUnlockUnlockFull.setOnClickListener {
            viewModel.onUnlockCourses()
        }
        binding.journeyUnlockClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Every dismissal reaches the view model, which decides whether CLOSE is reported.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.onDismissed()
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = true
        binding = JourneyUnlockBinding.inflate(inflater, container, false)
        // requestFeature must run before content is set on the window, so it happens while the
        // view is still being created; the transparent background lets only the inflated layout
        // show.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    private inner class DialogWidth : () -> Int {
        override fun invoke(): Int {
            return resources.getDimensionPixelSize(R.dimen.journey_unlock_popup_width)
        }
    }
}
