/*
 * Hooks the level-finish fragment into Hilt dependency injection. On the first attach, it wraps
 * the host context and injects itself once. Unlike the gem game base, it keeps no component
 * manager: inject() casts this to GeneratedComponentManager, so some class in the hierarchy must
 * implement that interface. It then casts the component to GemLevelFinishFragmentInjector and this
 * to GemLevelFinishFragment.
 */
package com.jalnenex.idioms.games.gem.presentation.finish;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.jalnenex.idioms.games_common.presentation.finish.GameFinishFragment;

public abstract class GemLevelFinishFragmentHiltBase extends GameFinishFragment {

    /**
     * Null until the first attach; getContext returns it unchanged, so it is null before then.
     */
    private ContextWrapper componentContext;

    /**
     * Prevents a second injection when both onAttach overloads run.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // Relies on this object implementing GeneratedComponentManager; if it does not, the
            // cast fails at runtime.
            dagger.hilt.internal.GeneratedComponentManager componentManager =
                    (dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            Object component = componentManager.generatedComponent();
            var injector = (GemLevelFinishFragmentInjector) component;
            GemLevelFinishFragment gemLevelFirstTryFragment =
                    (GemLevelFinishFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.inject(gemLevelFirstTryFragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a re-attach to a different activity, since the first wrapper stays bound to the
        // original one.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained."
        );
        initializeComponentContext();
    }

    @Override
    public Context getContext() {
        // Views that call getContext receive the Hilt wrapper, not the raw host context.
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }
}
