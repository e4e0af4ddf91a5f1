/*
 * Holds the selection background and idiom text of one item_match view. The view is got either by
 * inflating the layout or by binding a view that already exists, and inflate always ends in bind.
 */
package com.jalnenex.idioms.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jalnenex.idioms.R

/** View binding of layout/item_match.xml (written by hand: the build runs no view binding generator). */
class ItemMatchBinding private constructor(
    private val rootView: FrameLayout,
    val imgBgSelection: ImageView,
    val textIdiom: TextView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemMatchBinding {
            // Inflated unattached so the returned root is the item itself, not the parent, which
            // is what bind needs.
            val root = inflater.inflate(R.layout.item_match, parent, false)
            // A null parent with attachToParent true adds nothing.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root must be a FrameLayout, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun bind(root: View): ItemMatchBinding =
            ItemMatchBinding(
                root as FrameLayout,
                root.findViewById(R.id.img_bg_selection),
                root.findViewById(R.id.text_idiom)
            )
    }
}
