/*
 * Gives the SpecialOfferFragment subclass field injection tied to the fragment lifecycle. On
 * either attach callback, ensureContext wraps the host context once and then has the fragment's
 * component inject the concrete subclass. That component is reached through a
 * FragmentComponentManager created lazily under a lock and reused for the fragment's lifetime.
 * getContext returns the wrapped context, and layout inflation and default view-model creation go
 * through the same component. Because injection happens inside onAttach, a subclass calling
 * super.onAttach first has its fields set once that call returns.
 */
package com.jalnenex.idioms.presentation.offer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.jalnenex.idioms.common.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of {@code SpecialOfferFragment} whose dependencies Hilt injects when it is attached.
 */
public abstract class HiltSpecialOfferFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, so getContext returns null before then; afterwards it is never
     * replaced.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile so a manager published by one thread is seen fully built by another that reads it
     * outside the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stops a repeated inject call from injecting the same instance twice.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    HiltSpecialOfferFragment() {
        super();
    }

    HiltSpecialOfferFragment(int contentLayoutId) {
        // Passes the layout id straight to BaseFragment.
        super(contentLayoutId);
    }

    /**
     * Runs its body only on the first attach; later attaches keep the first wrapper and do not
     * inject again.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater's context is wrapped with this fragment, so inflated views can reach this
        // fragment's component from their context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Creates the {@link FragmentComponentManager}; subclasses may override it.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves view models requested without an explicit factory, delegating to
        // the superclass default where it applies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the {@link FragmentComponentManager}, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: when two threads race past the first null check, the lock lets
        // only one create the manager, and the second check stops the other from replacing it.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Fails with ClassCastException if the component is not a SpecialOfferInjector or this
     * instance is not a SpecialOfferFragment.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SpecialOfferInjector) generatedComponent())
                .injectSpecialOfferFragment((SpecialOfferFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects, with IllegalStateException, an attach to an activity other than the one behind
        // the existing wrapper; with no wrapper yet the check passes.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureContext();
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
}
