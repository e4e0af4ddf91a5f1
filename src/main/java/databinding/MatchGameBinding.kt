/*
 * Binds the match game screen: inflate builds the match_game view tree and passes it to bind,
 * which finds each of the screen's views by id. It keeps them in public fields beside the
 * FrameLayout root that getRoot returns. Several fields are typed only as View, so callers get
 * plain View methods on them. The time progress and emotion animation fields carry their own view
 * types.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalnenex.idioms.R
import com.jalnenex.idioms.common.ui.BasenjiLottieAnimationView
import com.jalnenex.idioms.games_match.presentation.game.veiw.TimeProgressView

/** View binding of layout/match_game.xml (written by hand: the build runs no view binding generator). */
class MatchGameBinding private constructor(
    private val rootView: FrameLayout,
    val overlay: View,
    val tvPromptMessage: TextView,
    val animationEmotion: BasenjiLottieAnimationView,
    val tvPromptText: TextView,
    val timeProgress: TimeProgressView,
    val tvLives: TextView,
    val tvScore: TextView,
    val lockerView: View,
    val btnBack: View,
    val btnHint: View,
    val recycler: RecyclerView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MatchGameBinding {
            // Inflates unattached, so parent only lends layout params. The view is added
            // afterwards, and only when parent is not null.
            val root = inflater.inflate(R.layout.match_game, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Arguments go in constructor order, so a new view must be added at the same place in both
         * the constructor and this call.
         */
        @JvmStatic
        fun bind(root: View): MatchGameBinding =
            MatchGameBinding(
                root as FrameLayout,
                root.findViewById(R.id.overlay),
                root.findViewById(R.id.tv_prompt_message),
                root.findViewById(R.id.animation_emotion),
                root.findViewById(R.id.tv_prompt_text),
                root.findViewById(R.id.time_progress),
                root.findViewById(R.id.tv_lives),
                root.findViewById(R.id.tv_score),
                root.findViewById(R.id.locker_view),
                root.findViewById(R.id.btn_back),
                root.findViewById(R.id.btn_hint),
                root.findViewById(R.id.recycler)
            )
    }
}
