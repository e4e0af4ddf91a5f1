/*
 * Shows a popup that the user cannot dismiss by back press or outside tap, built from
 * ItemButtonBinding, whose single button asks LockedLessonPopupViewModel to close it. onCreateView
 * must inflate the binding before onViewCreated attaches the click listener, because the binding
 * is a lateinit field.
 */
package com.jalnenex.idioms.lessons.presentation.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import ui.binding.ItemButtonBinding

class LockedLessonPopup : LockedLessonPopupBase() {

    private val viewModel by viewModels<LockedLessonPopupViewModel>()

    private lateinit var binding: ItemButtonBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnClickListener { viewModel.close() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = false
        binding = ItemButtonBinding.inflate(inflater, container, false)

        // The window gets a transparent background, so only the inflated layout shows, and its
        // title feature is removed.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        return binding.root
    }
}
