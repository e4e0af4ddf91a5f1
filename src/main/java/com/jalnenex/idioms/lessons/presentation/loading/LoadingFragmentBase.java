package com.jalnenex.idioms.lessons.presentation.loading;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalnenex.idioms.courses_common.presentation.loading.base.ContentLoadingDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Wraps the fragment's context once on attach and injects once per instance.
 */
public abstract class LoadingFragmentBase extends ContentLoadingDialogFragment {
    private ContextWrapper componentContext;
    private boolean injected = false;

    private void initContextWrapper() {
        // The null check makes the second onAttach overload a no-op, so wrapping and injection
        // happen once.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectIfNeeded();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a failed inject is not retried.
            injected = true;
            ((LoadingFragmentComponent) ((a9.c_2) a9.e_2.a(this)).d()).inject((CoursesLoadingDialogFragment) a9.e_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The condition holds on the first attach, or when reattaching to the same activity.
        a9.d_2.c(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
    }

    @Override
    public Context getContext() {
        // Null until the first onAttach has run.
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
    }
}
