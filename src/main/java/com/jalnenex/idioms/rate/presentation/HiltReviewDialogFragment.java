/*
 * Gives the ReviewDialogFragment subclass field injection tied to the fragment lifecycle. Either
 * attach callback reaches ensureContext, which wraps the host context once and then injects the
 * concrete subclass through the fragment's component. That component comes from a
 * FragmentComponentManager created on first use under a lock. getContext returns the wrapped
 * context, and inflation and default view-model creation go through the same component.
 */
package com.jalnenex.idioms.rate.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base of {@code ReviewDialogFragment} whose dependencies Hilt injects when it is attached.
 */
public abstract class HiltReviewDialogFragment extends ReviewDialogBaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, so getContext returns null before then; set only once.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile so a manager read outside the lock is seen fully constructed.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Limits injection to once per instance.
     */
    private boolean injected = false;

    /**
     * After the first attach the wrapper is already set, so later attaches skip rewrapping and
     * injection.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated here get a context wrapped with this fragment, letting them reach its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested without a factory are built by Hilt's factory, falling back to the
        // superclass default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: only one of two racing threads creates the manager, and later calls
     * skip the lock.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper's activity differs from the one
        // now attached; with no wrapper the check passes.
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
    }

    /**
     * getComponentManager calls this at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
    }

    /**
     * Throws ClassCastException if the component is not a ReviewDialogInjector or this instance is
     * not a ReviewDialogFragment.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ReviewDialogInjector) this.generatedComponent())
                .injectReviewDialogFragment(((ReviewDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
}
