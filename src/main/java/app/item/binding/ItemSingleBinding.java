/*
 * Wraps a LinearLayout item holding an icon ImageView and a label TextView. Instances come from
 * inflate, which inflates the item layout detached, optionally adds it to the parent, and then
 * calls bind, or from bind directly on an existing view. bind looks up the icon first and then the
 * label, and throws a NullPointerException naming the first one that is missing.
 */
package app.item.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.item.ItemIds;
import app.item.ItemLayouts;

public final class ItemSingleBinding implements ViewBinding {

    private final LinearLayout root;

    public final ImageView icon;

    public final TextView label;

    private ItemSingleBinding(
        LinearLayout root,
        ImageView icon,
        TextView label
    ) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemSingleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the item root itself for bind. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(ItemLayouts.itemSingle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The icon is checked before the label, so if both are missing the error names the icon.
     */
    public static ItemSingleBinding bind(View rootView) {
        int id;
        // Leaves the block at the first missing child view so it can be reported by its resource name.
        missingId: {
            id = ItemIds.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ItemIds.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new ItemSingleBinding((LinearLayout) rootView, icon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
