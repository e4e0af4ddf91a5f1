/*
 * View binding for a screen layout that holds a compose view, a toolbar and a title text view.
 * bind looks up each child by id in a fixed order and builds the binding only when all three are
 * found. inflate creates the layout, optionally attaches it to the parent, then passes it to bind.
 * The view given to bind becomes the root that getRoot returns.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.appbar.MaterialToolbar;



import resources.ids1.LayoutIds;
import resources.ids1.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenLayoutBinding implements ViewBinding {

    @NonNull
    private final android.view.ViewGroup root;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView titleView;

    private ScreenLayoutBinding(@NonNull android.view.ViewGroup root, @NonNull ComposeView composeView, @NonNull MaterialToolbar toolbar, @NonNull TextView titleView) {
        this.root = root;
        this.composeView = composeView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public android.view.ViewGroup getRoot() {
        return this.root;
    }

    @NonNull
    public static ScreenLayoutBinding bind(@NonNull View rootView) {
        // Each lookup sets id before it searches, and the search stops at the first view not
        // found; if the toolbar is absent, for example, the title is never looked up and the error
        // names the toolbar id.
        int id = ViewIds.composeViewId;
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView != null) {
            id = ViewIds.toolbarId;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = ViewIds.titleViewId;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    // The root must be an android.view.ViewGroup; any other root type throws
                    // ClassCastException here instead of the missing-view error.
                    return new ScreenLayoutBinding((android.view.ViewGroup) rootView, composeView,
                            toolbar, titleView);
                }
            }
        }
        // The id left in place names the first view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root instead of parent, which bind needs, while
        // parent still supplies the layout params; attaching is done by hand below.
        View root = inflater.inflate(LayoutIds.screenLayoutId, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
