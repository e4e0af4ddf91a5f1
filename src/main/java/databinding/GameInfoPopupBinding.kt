/*
 * Binds the game info popup layout: inflate builds the view tree and passes it to bind, which
 * finds the header image, the title and the leave and restart buttons by id. It keeps them beside
 * the LinearLayout root that getRoot returns.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jalnenex.idioms.R

/** View binding of layout/game_info_popup.xml (written by hand: the build runs no view binding generator). */
class GameInfoPopupBinding private constructor(
    private val rootView: LinearLayout,
    val ivHeader: ImageView,
    val titleText: TextView,
    val leaveButton: Button,
    val restartButton: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GameInfoPopupBinding {
            // Never attaches here, so parent only lends its layout params. The view is added by
            // hand next, and a null parent means it is added nowhere.
            val root = inflater.inflate(R.layout.game_info_popup, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): GameInfoPopupBinding =
            GameInfoPopupBinding(
                root as LinearLayout,
                root.findViewById(R.id.iv_header),
                root.findViewById(R.id.title_text),
                root.findViewById(R.id.leave_button),
                root.findViewById(R.id.restart_button)
            )
    }
}
