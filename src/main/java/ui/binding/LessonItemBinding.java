/*
 * View binding for one lesson row: inflate builds the lesson_item layout and passes it to bind,
 * which resolves six required children under a ConstraintLayout root and stores them in public
 * fields. Lookups run in a fixed order and stop at the first missing view, which is reported by
 * resource name in a NullPointerException. Callers reach the root through getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnenex.idioms.lessons.presentation.views.LessonItemConnectionView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LessonItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View divider;
    /**
     * Custom view type; bind casts the found child to it, so a layout using another class at that
     * ID fails with ClassCastException.
     */
    public final LessonItemConnectionView connectionView;
    public final ImageView icon;
    public final ShapeableImageView thumbnail;
    public final AppCompatRatingBar ratingBar;
    public final TextView label;

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private LessonItemBinding(ConstraintLayout rootView, View divider, LessonItemConnectionView connectionView, ImageView icon, ShapeableImageView thumbnail, AppCompatRatingBar ratingBar, TextView label) {
        this.rootView = rootView;
        this.divider = divider;
        this.connectionView = connectionView;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.ratingBar = ratingBar;
        this.label = label;
    }

    /**
     * Resolves divider, connection view, icon, thumbnail, rating bar and label in that order, each
     * lookup nested inside the previous success.
     */
    public static LessonItemBinding bind(View view) {
        // id starts at the first lookup's ID and is overwritten only in a failed branch, so after
        // the chain it holds the ID of the view that was null.
        int id = resources.Ids.lesson_divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            int connectionViewId = resources.Ids.connection_view;
            LessonItemConnectionView lessonItemConnectionView = (LessonItemConnectionView) ViewBindings.findChildViewById(view, connectionViewId);
            if (lessonItemConnectionView != null) {
                int iconId = resources.Ids.lesson_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, iconId);
                if (imageView != null) {
                    int thumbnailId = resources.Ids.lesson_thumbnail;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, thumbnailId);
                    if (shapeableImageView != null) {
                        int ratingBarId = resources.Ids.rating_bar;
                        AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(view, ratingBarId);
                        if (appCompatRatingBar != null) {
                            int labelId = resources.Ids.lesson_label;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, labelId);
                            if (textView != null) {
                                // Reached only when all six lookups succeeded; the root view is
                                // cast to ConstraintLayout here.
                                LessonItemBinding lessonItemBinding = new LessonItemBinding((ConstraintLayout) view, divider, lessonItemConnectionView, imageView, shapeableImageView, appCompatRatingBar, textView);
                                return lessonItemBinding;
                            }
                            id = labelId;
                        } else {
                            id = ratingBarId;
                        }
                    } else {
                        id = thumbnailId;
                    }
                } else {
                    id = iconId;
                }
            } else {
                id = connectionViewId;
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message; it throws
        // if the ID is not a valid resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LessonItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand, so the return value is the new row root rather
        // than the parent; addView needs a non-null parent when attachToParent is true.
        View view = layoutInflater.inflate(resources.Layouts.lesson_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
