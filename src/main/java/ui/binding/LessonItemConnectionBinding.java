/*
 * View binding for a lesson connection layout: inflate creates it and bind finds the connection
 * view, icon and label children, failing fast with the resource name of the first one missing. The
 * ConstraintLayout root is exposed twice, through getRoot and as the public container field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnenex.idioms.lessons.presentation.views.LessonItemConnectionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LessonItemConnectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LessonItemConnectionView connectionView;
    /**
     * Same object as rootView, not a separate child, so changes through either reference affect
     * one view.
     */
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView label;

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private LessonItemConnectionBinding(ConstraintLayout rootView, LessonItemConnectionView connectionView, ConstraintLayout container, ImageView icon, TextView label) {
        this.rootView = rootView;
        this.connectionView = connectionView;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    /**
     * Three lookups are performed; id moves to the icon or label ID when that lookup fails, and
     * otherwise stays on the connection view ID.
     */
    public static LessonItemConnectionBinding bind(View view) {
        int id = resources.Ids.connection_view;
        LessonItemConnectionView lessonItemConnectionView = (LessonItemConnectionView) ViewBindings.findChildViewById(view, id);
        if (lessonItemConnectionView != null) {
            // The root layout doubles as the container.
            ConstraintLayout container = (ConstraintLayout) view;
            int iconId = resources.Ids.connection_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, iconId);
            if (imageView != null) {
                int labelId = resources.Ids.connection_label;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, labelId);
                if (textView != null) {
                    // container is passed for both the root and container parameters, which is
                    // what makes the two fields identical.
                    LessonItemConnectionBinding lessonItemConnectionBinding = new LessonItemConnectionBinding(container, lessonItemConnectionView, container, imageView, textView);
                    return lessonItemConnectionBinding;
                }
                id = labelId;
            } else {
                id = iconId;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LessonItemConnectionBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation followed by a manual addView keeps the returned binding rooted at the
        // new layout; parent may be null only when attachToParent is false.
        View view = layoutInflater.inflate(resources.Layouts.lesson_item_connection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
