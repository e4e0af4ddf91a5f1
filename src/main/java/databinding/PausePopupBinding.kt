/*
 * Binds the pause popup layout: inflate builds the pause_popup view tree and passes it to bind,
 * which finds the continue, restart and leave buttons by id. It keeps them beside the LinearLayout
 * root that getRoot returns.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.jalnenex.idioms.R

/** View binding of layout/pause_popup.xml (written by hand: the build runs no view binding generator). */
class PausePopupBinding private constructor(
    private val rootView: LinearLayout,
    val continueButton: Button,
    val restartButton: Button,
    val leaveButton: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PausePopupBinding {
            // Inflates unattached, so parent only lends layout params. With a null parent the view
            // is never added.
            val root = inflater.inflate(R.layout.pause_popup, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): PausePopupBinding =
            PausePopupBinding(
                root as LinearLayout,
                root.findViewById(R.id.continue_button),
                root.findViewById(R.id.restart_button),
                root.findViewById(R.id.leave_button)
            )
    }
}
