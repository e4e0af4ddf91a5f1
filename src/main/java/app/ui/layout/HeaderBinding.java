/*
 * Binds a header layout that has a LinearLayout root and one required text view found by
 * ViewIds.headerTextId. ContentLayoutBinding calls this bind on its included header view.
 */
package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.layouts.ViewIds;

public final class HeaderBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView headerTextView;

    private HeaderBinding(LinearLayout rootView, TextView headerTextView) {
        this.rootView = rootView;
        this.headerTextView = headerTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIds.headerTextId;
        // With only one lookup no labelled block is needed; a null result throws at once and names
        // the missing id.
        TextView headerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (headerTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast requires the header's top element to be a LinearLayout; otherwise it throws
        // ClassCastException.
        return new HeaderBinding((LinearLayout) rootView, headerTextView);
    }
}
