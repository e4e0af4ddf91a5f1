/*
 * Holds typed references to the views of the gem game screen, each looked up once, so callers need
 * no repeated searches. inflate builds the layout and hands its root to bind, which casts the root
 * and finds each child by id.
 */
package com.jalnenex.idioms.games.gem.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalnenex.idioms.R
import com.jalnenex.idioms.common.ui.BasenjiLottieAnimationView
import com.jalnenex.idioms.games.gem.presentation.view.IdiomTextView

/** View binding of layout/fragment_gem_game.xml (written by hand: the build runs no view binding generator). */
class FragmentGemGameBinding private constructor(
    private val rootView: LinearLayout,
    val animationEmotion: BasenjiLottieAnimationView,
    val tvPromptMessage: TextView,
    val tvIdiom: IdiomTextView,
    val tvDescription: TextView,
    val descriptionHeader: TextView,
    val tvHintsCount: TextView,
    val tvTimer: TextView,
    val rvGameField: RecyclerView,
    val btnPrompt: View,
    val btnStop: View,
) : ViewBinding {

    /**
     * Returns the narrower LinearLayout type, which Kotlin allows as a covariant override of
     * ViewBinding.getRoot.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGemGameBinding {
            // With false, inflate returns the layout root itself rather than the parent, which
            // bind needs. The parent is still passed so the root's layout params are resolved
            // against it.
            val root = inflater.inflate(R.layout.fragment_gem_game, parent, false)
            // When attachToParent is true but parent is null, the view is simply left unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root must be a LinearLayout, or the cast throws. Each id must exist in the layout
         * with a view of the matching type. The arguments are positional, so they must follow the
         * constructor's parameter order.
         */
        @JvmStatic
        fun bind(root: View): FragmentGemGameBinding =
            FragmentGemGameBinding(
                root as LinearLayout,
                root.findViewById(R.id.animation_emotion),
                root.findViewById(R.id.tv_prompt_message),
                root.findViewById(R.id.tv_idiom),
                root.findViewById(R.id.tv_description),
                root.findViewById(R.id.description_header),
                root.findViewById(R.id.tv_hints_count),
                root.findViewById(R.id.tv_timer),
                root.findViewById(R.id.rv_game_field),
                root.findViewById(R.id.btn_prompt),
                root.findViewById(R.id.btn_stop)
            )
    }
}
