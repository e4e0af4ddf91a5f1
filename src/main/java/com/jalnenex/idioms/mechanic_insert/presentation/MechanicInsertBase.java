/*
 * Connects the insert mechanic fragment to Hilt. On first attach it wraps the context and injects
 * the concrete InsertionMechFragment at most once through MechanicInsertComponent. The component
 * comes from a FragmentComponentManager built lazily under a lock, and d and generatedComponent
 * both return it. The wrapped context backs getContext and the layout inflater. getContext returns
 * null before attach.
 */
package com.jalnenex.idioms.mechanic_insert.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.jalnenex.idioms.mechanics_common.presentation.MechanicFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class MechanicInsertBase extends MechanicFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can pass the layout id up to
     * MechanicFragment.
     */
    MechanicInsertBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        if (componentContext == null) {
            // Injection follows wrapping in the same guarded block, so it runs only on the first
            // attach.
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

    /**
     * Shared body for generatedComponent and inject; creates the manager on first use.
     */
    public final Object d() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        return d();
    }

    public final FragmentComponentManager getComponentManager() {
        // Unlocked fast path. The volatile field plus the second check inside the lock keeps
        // concurrent first calls from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag stays set for the fragment's life, so a second direct call to inject is
        // ignored.
        if (!injected) {
            injected = true;
            ((MechanicInsertComponent) d()).inject((InsertionMechFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes when no wrapper exists yet or the new Activity matches the wrapped one; otherwise
        // attach fails.
        dagger.hilt.internal.Preconditions.checkState(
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
