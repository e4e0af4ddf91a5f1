/*
 * Binds an already inflated screen rooted at an InsetterConstraintLayout and exposes its image,
 * list, scroll view, toolbar and title. There is no inflate method, so callers must call bind with
 * a view that came from elsewhere. bind fetches the five children with
 * ViewBindings.findChildViewById in a fixed order and throws a NullPointerException naming the
 * first one that is missing.
 */
package app.screen.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import dev.chrisbanes.insetter.widgets.constraintlayout.InsetterConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.screen.ScreenIds;

public final class JourneyListBinding implements ViewBinding {

    /**
     * Returned by getRoot with its concrete InsetterConstraintLayout type, so callers need no
     * cast.
     */
    private final InsetterConstraintLayout root;

    public final ImageView image;

    public final RecyclerView list;

    public final NestedScrollView scroll;

    public final Toolbar toolbar;

    public final TextView title;

    private JourneyListBinding(
        InsetterConstraintLayout root,
        ImageView image,
        RecyclerView list,
        NestedScrollView scroll,
        Toolbar toolbar,
        TextView title
    ) {
        this.root = root;
        this.image = image;
        this.list = list;
        this.scroll = scroll;
        this.toolbar = toolbar;
        this.title = title;
    }

    @Override
    public InsetterConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up image, list, scroll, toolbar and title in that order. Each null result breaks out
     * of the block, so only the first missing child is reported. A child of the wrong class throws
     * ClassCastException at its cast instead.
     */
    public static JourneyListBinding bind(View rootView) {
        int id;
        // Leaves the block at the first missing child view so it can be reported by its resource name.
        missingId: {
            id = ScreenIds.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ScreenIds.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ScreenIds.scroll;
            NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = ScreenIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ScreenIds.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five children were found. The root is cast, so a root of
            // another class throws ClassCastException here.
            return new JourneyListBinding((InsetterConstraintLayout) rootView, image, list, scroll, toolbar,
                    title);
        }
        // Example: if the toolbar is missing, image, list and scroll pass, id holds
        // ScreenIds.toolbar, and that id's resource name ends up in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
