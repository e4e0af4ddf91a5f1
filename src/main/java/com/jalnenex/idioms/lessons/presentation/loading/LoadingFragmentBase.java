/*
 * Wires a content-loading dialog fragment into Hilt through FragmentComponentManager. On the first
 * attach it wraps the host context, then casts itself to a component manager and injects the
 * concrete CoursesLoadingDialogFragment at most once. getContext and the layout inflater both
 * expose the wrapped context, so views inflated here see it too. getContext returns null until an
 * onAttach overload has run.
 */
package com.jalnenex.idioms.lessons.presentation.loading;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalnenex.idioms.courses_common.presentation.loading.base.ContentLoadingDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LoadingFragmentBase extends ContentLoadingDialogFragment {
    private ContextWrapper componentContext;
    private boolean injected = false;

    /**
     * The null check turns repeated calls, such as one from each onAttach overload, into no-ops
     * after the first.
     */
    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void inject() {
        // The flag keeps injection to a single run even if inject is called again directly.
        if (!injected) {
            injected = true;
            ((LoadingFragmentComponent) UnsafeCasts.<GeneratedComponentManager<?>>unsafeCast(this).generatedComponent()).inject(UnsafeCasts.<CoursesLoadingDialogFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The first attach passes because no wrapper exists yet; a later attach to a different
        // Activity fails with this message.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
    }
}
