/*
 * View binding for a button row: inflate creates the layout and hands it to bind, which looks up
 * the button, icon and divider children and wraps them with the ConstraintLayout root. Any missing
 * child aborts binding with an exception naming that view's resource ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton button;
    public final View divider;
    public final ImageView icon;

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemButtonBinding(ConstraintLayout rootView, MaterialButton button, ImageView icon, View divider) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.divider = divider;
    }

    /**
     * Children are checked in the order button, icon, divider; id is updated to whichever lookup
     * failed, so the error names the first missing view.
     */
    public static ItemButtonBinding bind(View view) {
        int id = resources.Ids.button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            int iconId = resources.Ids.button_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, iconId);
            if (imageView != null) {
                int dividerId = resources.Ids.button_divider;
                View divider = ViewBindings.findChildViewById(view, dividerId);
                if (divider != null) {
                    // The root itself must be a ConstraintLayout, otherwise this cast throws.
                    return new ItemButtonBinding((ConstraintLayout) view, materialButton, imageView, divider);
                }
                id = dividerId;
            } else {
                id = iconId;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still applies the parent's layout params while
        // returning the new root; parent must be non-null when attachToParent is true.
        View view = layoutInflater.inflate(resources.Layouts.item_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
