/*
 * Gives the RateDialogFragment subclass field injection tied to the fragment lifecycle. Either
 * attach callback reaches ensureContext, which wraps the host context once and then injects the
 * concrete subclass through the fragment's component. The component comes from a
 * FragmentComponentManager created lazily under a lock. getContext returns the wrapped context,
 * and inflation and default view-model creation share the component.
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
 * Base of {@code RateDialogFragment} whose dependencies Hilt injects when it is attached.
 */
public abstract class HiltRateDialogFragment extends ReviewDialogBaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null before the first attach, so getContext returns null then; never replaced afterwards.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps inject from injecting this instance more than once.
     */
    private boolean injected = false;

    /**
     * Later attaches find the wrapper set and neither rewrap nor inject.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views get a context wrapped with this fragment, through which they reach its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves view models requested without a factory, falling back to the
        // superclass default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking lets only one racing thread create the manager; later calls return it
     * without locking.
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
        // Throws IllegalStateException if an earlier wrapper belongs to a different activity; it
        // passes when no wrapper exists yet.
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
    }

    /**
     * Called at most once per instance, from getComponentManager.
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
     * Throws ClassCastException if the component is not a RateDialogInjector or this instance is
     * not a RateDialogFragment.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((RateDialogInjector) this.generatedComponent())
                .injectRateDialogFragment(((RateDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
}
