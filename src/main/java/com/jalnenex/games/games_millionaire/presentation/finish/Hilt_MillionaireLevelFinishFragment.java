/*
 * Injects fields into MillionaireLevelFinishFragment when it first attaches. On attach it wraps
 * the host context, stores the wrapper and injects once through
 * MillionaireLevelFinishFragmentComponent, which it gets by casting itself to
 * GeneratedComponentManager. getContext and the layout inflater then hand out wrapped contexts.
 */
package com.jalnenex.games.games_millionaire.presentation.finish;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import com.jalnenex.idioms.games_common.presentation.finish.GameFinishFragment;

public abstract class Hilt_MillionaireLevelFinishFragment extends GameFinishFragment {

    private ContextWrapper componentContext;
    /**
     * Guards inject, so repeated attaches or direct calls fill the fields only once.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first attach wraps and injects; later attaches reuse the stored wrapper.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MillionaireLevelFinishFragmentComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject(
                    (MillionaireLevelFinishFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Rejects a second attach to a different activity, because the stored wrapper and injected
        // objects belong to the first one.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    @Override
    public Context getContext() {
        // Returns null until onAttach has run.
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }
}
