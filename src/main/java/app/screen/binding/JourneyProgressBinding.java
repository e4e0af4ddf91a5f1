/*
 * Wraps a LinearLayout journey progress item that shows a circular progress view, a shapeable
 * image, an icon and a title. inflate inflates the layout detached, optionally adds it to the
 * parent, and then calls bind. bind looks up the four children with ViewBindings.findChildViewById
 * in order and throws a NullPointerException naming the first missing one. The title uses
 * ScreenIds.title, the same id JourneyListBinding looks up for its title.
 */
package app.screen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalnenex.idioms.journey_main.presentation.view.JourneyCircularProgressView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.screen.ScreenIds;
import app.screen.ScreenLayouts;

public final class JourneyProgressBinding implements ViewBinding {

    private final LinearLayout root;

    public final JourneyCircularProgressView progressView;

    public final ShapeableImageView imageView;

    public final AppCompatImageView iconView;

    public final TextView titleView;

    private JourneyProgressBinding(
        LinearLayout root,
        JourneyCircularProgressView progressView,
        ShapeableImageView imageView,
        AppCompatImageView iconView,
        TextView titleView
    ) {
        this.root = root;
        this.progressView = progressView;
        this.imageView = imageView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static JourneyProgressBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the item root itself for bind. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(ScreenLayouts.journeyProgress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is progressView, imageView, iconView, then titleView, and only the first missing
     * child is reported. Each cast must match the layout's declared class, or ClassCastException
     * is thrown instead.
     */
    public static JourneyProgressBinding bind(View rootView) {
        int id;
        // Leaves the block at the first missing child view so it can be reported by its resource name.
        missingId: {
            id = ScreenIds.progressView;
            JourneyCircularProgressView progressView = (JourneyCircularProgressView) ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = ScreenIds.imageView;
            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ScreenIds.iconView;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The field is named titleView but the id is ScreenIds.title, so a layout change must
            // keep that id.
            id = ScreenIds.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only after all four lookups returned non-null views. The root is cast to
            // LinearLayout, not looked up.
            return new JourneyProgressBinding((LinearLayout) rootView, progressView, imageView,
                    iconView, titleView);
        }
        // Example: with the icon missing, progressView and imageView pass, id holds
        // ScreenIds.iconView, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
