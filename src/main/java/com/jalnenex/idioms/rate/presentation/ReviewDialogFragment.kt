/*
 * Inflates the review prompt and passes each button's answer to viewModel.onReviewAnswered: true
 * for review, false for not now.
 */
package com.jalnenex.idioms.rate.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.jalnenex.idioms.R

/** The review prompt: review opens the store page to write one, not now just closes. */
class ReviewDialogFragment : HiltReviewDialogFragment() {

    /**
     * Passes false for attachToParent because the fragment returns this view and the fragment
     * manager adds it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.review_dialog_review).setOnClickListener {
            viewModel.onReviewAnswered(true)
            openStorePage()
        }
        // Not now reports false and opens nothing else.
        view.findViewById<Button>(R.id.review_dialog_later).setOnClickListener {
            viewModel.onReviewAnswered(false)
        }
    }
}
