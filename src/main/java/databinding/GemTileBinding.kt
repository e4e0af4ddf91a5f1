/*
 * Binds one gem tile: inflate builds the gem_tile view tree and passes it to bind, which finds the
 * background image, the text and the four side images by id. It keeps them beside the FrameLayout
 * root that getRoot returns.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jalnenex.idioms.R

/** View binding of layout/gem_tile.xml (written by hand: the build runs no view binding generator). */
class GemTileBinding private constructor(
    private val rootView: FrameLayout,
    val ivBaseBg: ImageView,
    val tvText: TextView,
    val ivRight: ImageView,
    val ivLeft: ImageView,
    val ivTop: ImageView,
    val ivBottom: ImageView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GemTileBinding {
            val root = inflater.inflate(R.layout.gem_tile, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root must be a FrameLayout, or the cast throws ClassCastException. The four side
         * images are told apart only by their ids: iv_right, iv_left, iv_top and iv_bottom.
         */
        @JvmStatic
        fun bind(root: View): GemTileBinding =
            GemTileBinding(
                root as FrameLayout,
                root.findViewById(R.id.iv_base_bg),
                root.findViewById(R.id.tv_text),
                root.findViewById(R.id.iv_right),
                root.findViewById(R.id.iv_left),
                root.findViewById(R.id.iv_top),
                root.findViewById(R.id.iv_bottom)
            )
    }
}
