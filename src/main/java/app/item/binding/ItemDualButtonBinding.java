/*
 * Wraps a LinearLayout row holding two MaterialButtons and a TextView, built either by inflating
 * the item layout or by binding an existing view. inflate creates the layout detached, optionally
 * adds it to the parent, and then delegates to bind. bind fetches the three children with
 * ViewBindings.findChildViewById and throws a NullPointerException naming the first one that is
 * missing.
 */
package app.item.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.item.ItemIds;
import app.item.ItemLayouts;

public final class ItemDualButtonBinding implements ViewBinding {

    private final LinearLayout root;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final TextView label;

    private ItemDualButtonBinding(
        LinearLayout root,
        MaterialButton firstButton,
        MaterialButton secondButton,
        TextView label
    ) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemDualButtonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which is what bind expects. The view is added by hand afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(ItemLayouts.itemDualButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDualButtonBinding bind(View rootView) {
        int id;
        // Leaves the block at the first missing child view so it can be reported by its resource name.
        missingId: {
            id = ItemIds.firstButton;
            MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ItemIds.secondButton;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // The label is found by ItemIds.buttonsLabel, not by ItemIds.label, which
            // ItemSingleBinding uses for its own label.
            id = ItemIds.buttonsLabel;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so binding a view of another class throws
            // ClassCastException even if all children are present.
            return new ItemDualButtonBinding((LinearLayout) rootView, firstButton, secondButton, label);
        }
        // id still holds the child whose lookup returned null, so for example a missing
        // secondButton reports the resource name of ItemIds.secondButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
