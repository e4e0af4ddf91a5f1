/*
 * Shows a non-cancelable game dialog with a header image and title supplied by subclasses, and
 * routes its leave and restart buttons to a shared PopupViewModel. onCreateView inflates the
 * binding and styles the window, then onViewCreated fills the header and title and wires the
 * buttons, so binding must be assigned before onViewCreated reads it.
 */
package com.jalnenex.idioms.games_common.presentation.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import coil.Coil
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import databinding.GameInfoPopupBinding

@AndroidEntryPoint
abstract class GameInfoPopup: BaseGameInfoPopup() {

    /**
     * Drawable resource that Coil loads into ivHeader in onViewCreated.
     */
    abstract val headerImageResId: Int
    abstract val titleResId: Int

    private val viewModel: PopupViewModel by viewModels()
    protected lateinit var binding: GameInfoPopupBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView = binding.ivHeader
        // Coil loads the resource in the background; enqueue returns at once and the image shows
        // up in ivHeader later.
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(headerImageResId)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)

        binding.titleText.text = getString(titleResId)

        binding.leaveButton.setOnClickListener {
            viewModel.onLeaveClick()
        }
        binding.restartButton.setOnClickListener {
            viewModel.onRestartClick()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back press and outside taps cannot close this dialog, so only leave or restart end it.
        isCancelable = false
        binding = GameInfoPopupBinding.inflate(inflater, container, false)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }
}
