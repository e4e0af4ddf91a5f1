/*
 * Wraps a LinearLayout container layout that has no child references. inflate inflates the layout
 * detached, optionally adds it to the parent, and then calls bind.
 */
package app.screen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.screen.ScreenLayouts;

public final class ContainerBinding implements ViewBinding {

    private final LinearLayout rootView;

    private ContainerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContainerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the container itself for bind. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(ScreenLayouts.container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only checks the root: a null view throws NullPointerException with the message "rootView",
     * and a view that is not a LinearLayout fails the cast.
     */
    public static ContainerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ContainerBinding((LinearLayout) rootView);
    }
}
