/*
 * Shows a cancelable unlock dialog that offers a rewarded ad or a trial purchase, both handled by
 * UnlockPopupViewModel. Every dismissal, whether it follows a button flow or comes from a back
 * press or an outside tap, is reported to the view model, which decides whether to post a CLOSE
 * result.
 */
package com.jalnenex.idioms.games_common.presentation.popup

import android.content.DialogInterface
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
import databinding.UnlockPopupBinding

@AndroidEntryPoint
class UnlockPopup: BaseUnlockPopup() {

    private val viewModel: UnlockPopupViewModel by viewModels()
    private lateinit var binding: UnlockPopupBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.watchAdsButton.setOnClickListener {
            viewModel.watchAds()
        }
        binding.startTrialButton.setOnClickListener {
            viewModel.startTrial()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The view model hears of the dismissal before the base dismiss runs; if no purchase
        // result has been posted yet, this is where CLOSE gets posted.
        viewModel.onDismissed()
        super.onDismiss(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isCancelable = true
        binding = UnlockPopupBinding.inflate(inflater, container, false)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }
}
