/*
 * Binds the main activity layout. inflate expands activity_main, adds it to a parent only when
 * asked, and hands the root to bind. bind looks up the bottom navigation view and then the
 * navigation host container by id. It either returns a binding holding the root and both views, or
 * throws NullPointerException naming the first id it could not find; the root must be a
 * ConstraintLayout or the cast fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.jalnenex.idioms.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final BottomNavigationView bottomNavigationView;

    public final FragmentContainerView navHostFragment;

    private ActivityMainBinding(
            ConstraintLayout rootView,
            BottomNavigationView bottomNavigationView,
            FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.navHostFragment = navHostFragment;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the throw below can report which lookup failed.
        int id;
        // Leaving this block means a required view is missing; id holds its resource id.
        missingId:
        {
            id = R.id.bnv_main;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast assumes the layout's top element is
            // a ConstraintLayout, otherwise it throws ClassCastException.
            return new ActivityMainBinding((ConstraintLayout)rootView, bottomNavigationView, navHostFragment);
        }
        // If bnv_main is absent, bind stops at the first check and the message names that
        // resource, so nav_host_fragment is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so attaching is done explicitly below; passing
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
