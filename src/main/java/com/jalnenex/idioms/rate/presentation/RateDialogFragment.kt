/*
 * Shows dialog_rate and wires its two buttons to the view model: rate records a true answer and
 * then opens the store page, later records a false one.
 */
package com.jalnenex.idioms.rate.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.jalnenex.idioms.R

/** The "rate us" prompt: rate opens the store page, later just closes. */
class RateDialogFragment : HiltRateDialogFragment() {

    /**
     * attachToRoot is false because the fragment adds the returned view to container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_rate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.rate_dialog_rate).setOnClickListener {
            viewModel.onRateAnswered(true)
            openStorePage()
        }
        view.findViewById<Button>(R.id.rate_dialog_later).setOnClickListener {
            viewModel.onRateAnswered(false)
        }
    }
}
