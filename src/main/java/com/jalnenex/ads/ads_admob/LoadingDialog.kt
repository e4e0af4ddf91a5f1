package com.jalnenex.ads.ads_admob

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jalnenex.idioms.R

/**
 * A spinner shown while a rewarded ad loads. dismiss() also works right after show() (the removal
 * queues behind the add) and does nothing for a dialog that was never shown.
 */
class LoadingDialog : DialogFragment() {

    init {
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.ads_loading_dialog, container, false)

    override fun dismiss() {
        runCatching { dismissAllowingStateLoss() }
    }
}
