package com.jalnenex.idioms.rate.presentation

import androidx.lifecycle.ViewModel
import app.billing.PurchaseSettings
import com.jalnenex.idioms.common.navigation.Navigator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Shared by the rate and the review dialogs: each answer is kept in the preferences (the rate
 * prompt for this session, the review prompt for good) and closes the dialog.
 */
@HiltViewModel
class ReviewDialogViewModel @Inject constructor(
    private val navigator: Navigator,
    private val appPreferences: PurchaseSettings,
) : ViewModel() {

    /** Any answer to the rate prompt; the store page is opened by the dialog when [rate]. */
    fun onRateAnswered(rate: Boolean) {
        appPreferences.rateShownThisSession = true
        if (rate) {
            appPreferences.reviewShown = true
        }
        navigator.navigateBack()
    }

    /** Any answer to the review prompt; the store page is opened by the dialog when [review]. */
    fun onReviewAnswered(review: Boolean) {
        appPreferences.reviewShown = true
        navigator.navigateBack()
    }
}
