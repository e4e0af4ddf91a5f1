/*
 * Connects the listen-and-learn mechanic fragment to Hilt. On first attach it wraps the host
 * context and injects the concrete ListenAndLearnFragment at most once through
 * MechanicListenComponent. The component comes from a FragmentComponentManager created lazily
 * under a lock and returned by both d and generatedComponent. The wrapped context backs getContext
 * and the layout inflater. getContext returns null before attach.
 */
package com.jalnenex.idioms.mechanic_listen.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.jalnenex.idioms.mechanics_common.presentation.MechanicFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class MechanicListenBase extends MechanicFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can hand their layout id to
     * MechanicFragment.
     */
    MechanicListenBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        if (componentContext == null) {
            // Wrapping and injection share one guarded block, so both happen only on the first
            // attach, whichever overload arrives first.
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
     * Backs both generatedComponent and inject; the manager is created here on first use.
     */
    public final Object d() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        return d();
    }

    public final FragmentComponentManager getComponentManager() {
        // Skips the lock once the manager exists. The recheck inside the lock, with the volatile
        // field, prevents two managers when threads race on the first call.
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
        // Never reset, so injection happens once per fragment instance even if inject is called
        // again.
        if (!injected) {
            injected = true;
            ((MechanicListenComponent) d()).inject((ListenAndLearnFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
        // Passes on first attach, when the wrapper is null, or when the Activity is the one
        // already wrapped; a different Activity makes attach fail.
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
