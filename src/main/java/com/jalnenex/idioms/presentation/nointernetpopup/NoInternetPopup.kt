/*
 * A dialog fragment shown when there is no connection. It inflates its layout into a transparent,
 * title-less window and sizes that window from dimension resources each time it starts. The OK
 * click goes to NoInternetViewModel, which navigates back. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.jalnenex.idioms.presentation.nointernetpopup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import com.jalnenex.idioms.R
import app.ui.binding.FragmentNoInternetPopupBinding
import extensions.lazyNone

class NoInternetPopup : HiltNoInternetPopup() {

    /**
     * Null outside the view's lifetime; the binding getter throws if read after onDestroyView.
     */
    private var _binding: FragmentNoInternetPopupBinding? = null
    private val binding get() = _binding!!

    private val dialogHeight by lazyNone {
        resources.getDimensionPixelSize(R.dimen.no_internet_dialog_height)
    }

    private val dialogWidth by lazyNone {
        resources.getDimensionPixelSize(R.dimen.no_internet_dialog_width)
    }

    private val viewModel: NoInternetViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNoInternetPopupBinding.inflate(inflater, container, false)

        // Window features must be requested before the dialog's content is added, so this runs
        // before the view is returned.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.okButton.setOnClickListener {
            viewModel.navigateBack()
        }
    }

    override fun onStart() {
        super.onStart()

        // Applied on every start, so the size holds again when the dialog is shown after being
        // stopped.
        dialog?.window?.setLayout(dialogWidth, dialogHeight)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the views so the fragment keeps no reference after they are destroyed.
        _binding = null
    }
}
