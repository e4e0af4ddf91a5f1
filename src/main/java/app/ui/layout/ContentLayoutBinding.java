/*
 * Binds a content layout made of an included header, a Lottie animation view and a title and
 * subtitle text view, using ids from ViewIds. bind first finds the header include and binds it
 * through HeaderBinding, then looks up the animation, title and subtitle views in that order. Any
 * missing view ends the lookup with a NullPointerException naming its resource name. The result
 * exposes the nested header binding rather than the raw header view.
 */
package app.ui.layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnenex.idioms.common.ui.BasenjiLottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.layouts.ViewIds;

public final class ContentLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding built from the included header view, so its text view is reached as
     * headerInclude.headerTextView.
     */
    @NonNull
    public final HeaderBinding headerInclude;

    @NonNull
    public final BasenjiLottieAnimationView lottieView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    private ContentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding headerInclude, @NonNull BasenjiLottieAnimationView lottieView, @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.headerInclude = headerInclude;
        this.lottieView = lottieView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required view is missing; id holds its resource id.
        missingId:
        {
            // Declared outside the labelled block, id tracks the current lookup so the throw below
            // can name it.
            id = ViewIds.headerIncludeId;
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude == null) {
                break missingId;
            }
            // HeaderBinding.bind runs before the remaining lookups and throws its own
            // NullPointerException if the header lacks its text view; the included root must also
            // be a LinearLayout.
            HeaderBinding binding_headerInclude = HeaderBinding.bind(headerInclude);

            id = ViewIds.lottieViewId;
            BasenjiLottieAnimationView lottieView = (BasenjiLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = ViewIds.titleViewId;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.subtitleViewId;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // Casting the root requires a ConstraintLayout as the layout's top element.
            return new ContentLayoutBinding((ConstraintLayout) rootView, binding_headerInclude, lottieView, titleView, subtitleView);
        }
        // id still holds the failed lookup's id; for example, when only the title is absent it is
        // ViewIds.titleViewId.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
