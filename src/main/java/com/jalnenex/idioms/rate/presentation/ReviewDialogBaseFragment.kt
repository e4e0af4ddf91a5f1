package com.jalnenex.idioms.rate.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import com.jalnenex.idioms.common.BackNavigationFragment

/** Base of the rate and review dialogs: their view model and the way to the app's store page. */
abstract class ReviewDialogBaseFragment : BackNavigationFragment() {

    protected val viewModel: ReviewDialogViewModel by viewModels()

    /** The app's page in the store app, or on the store's web site when no store app is there. */
    protected fun openStorePage() {
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
