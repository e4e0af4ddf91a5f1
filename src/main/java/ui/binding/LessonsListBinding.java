/*
 * View binding for the lessons screen: bind locates the lessons list, scroll view and an included
 * layout, then binds the included layout through IncludedLayoutBinding and keeps that nested
 * binding as a field. inflate builds the layout and delegates to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnenex.idioms.lessons.presentation.list.LessonsList;

import common.IncludedLayoutBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LessonsListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LessonsList lessonsList;
    public final ScrollView scrollView;
    /**
     * Nested binding for the included subtree rather than a raw view.
     */
    public final IncludedLayoutBinding includedLayout;

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private LessonsListBinding(ConstraintLayout rootView, LessonsList lessonsList, ScrollView scrollView, IncludedLayoutBinding includedLayout) {
        this.rootView = rootView;
        this.lessonsList = lessonsList;
        this.scrollView = scrollView;
        this.includedLayout = includedLayout;
    }

    /**
     * Unlike the sibling bindings, id is set before each lookup, so when one fails it already
     * holds that view's ID for the error message.
     */
    public static LessonsListBinding bind(View view) {
        int id = resources.Ids.lessons_list;
        LessonsList lessonsList = (LessonsList) ViewBindings.findChildViewById(view, id);
        if (lessonsList != null) {
            id = resources.Ids.scroll_view;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView != null) {
                id = resources.Ids.included_layout;
                View includedView = ViewBindings.findChildViewById(view, id);
                if (includedView != null) {
                    // The included view is bound separately; any exception raised inside that call
                    // propagates out of this bind.
                    IncludedLayoutBinding includedLayout = IncludedLayoutBinding.bind(includedView);
                    return new LessonsListBinding((ConstraintLayout) view, lessonsList, scrollView, includedLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LessonsListBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent only supplies layout params; attachToParent then
        // adds it explicitly and requires a non-null parent.
        View view = layoutInflater.inflate(resources.Layouts.lessons_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
