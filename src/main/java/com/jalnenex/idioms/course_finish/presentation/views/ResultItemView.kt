/*
 * A custom view that inflates its result-item layout into itself and offers setters for the top
 * image, the title and the subtitle.
 */
package com.jalnenex.idioms.course_finish.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import coil.imageLoader
import coil.request.ImageRequest
import com.jalnenex.idioms.course_finish.databinding.ResultItemBinding

class ResultItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Passing this as the parent attaches the inflated views directly to this layout.
     */
    val binding = ResultItemBinding.inflate(LayoutInflater.from(context), this)

    fun setImage(@DrawableRes drawable: Int) {
        binding.imgTop
            .apply {
                // Loads the drawable resource through Coil's shared image loader without blocking;
                // the image appears in imgTop when the request completes.
                context.imageLoader.enqueue(ImageRequest.Builder(context)
                    .data(drawable)
                    .target(this)
                    .build())
            }
    }

    fun setSubtitle(subtitle: String) {
        binding.subtitle
            .apply {
                this.text = subtitle
            }
    }

    fun setTitle(title: String) {
        binding.title
            .apply {
                this.text = title
            }
    }

}
