/*
 * Binds the unlock popup layout: inflate builds the unlock_popup view tree and passes it to bind,
 * which finds the watch-ads and start-trial buttons by id. It keeps them beside the LinearLayout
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

/** View binding of layout/unlock_popup.xml (written by hand: the build runs no view binding generator). */
class UnlockPopupBinding private constructor(
    private val rootView: LinearLayout,
    val watchAdsButton: Button,
    val startTrialButton: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UnlockPopupBinding {
            val root = inflater.inflate(R.layout.unlock_popup, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root must be a LinearLayout, or the cast throws ClassCastException. bind also works
         * on a view inflated elsewhere.
         */
        @JvmStatic
        fun bind(root: View): UnlockPopupBinding =
            UnlockPopupBinding(
                root as LinearLayout,
                root.findViewById(R.id.watch_ads_button),
                root.findViewById(R.id.start_trial_button)
            )
    }
}
