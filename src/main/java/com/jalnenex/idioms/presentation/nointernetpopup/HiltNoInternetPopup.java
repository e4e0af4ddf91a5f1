/*
 * Gives the NoInternetPopup subclass field injection tied to the fragment lifecycle. Both attach
 * callbacks end in ensureContext, which wraps the host context once and then has the fragment's
 * component inject the concrete subclass. That component comes from a FragmentComponentManager
 * built lazily and held for the fragment's lifetime. The wrapped context is what getContext
 * returns, and layout inflation and default view-model creation go through the same component.
 * Injection runs inside onAttach, so a subclass that calls super.onAttach first sees its injected
 * fields right after that call.
 */
package com.jalnenex.idioms.presentation.nointernetpopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.jalnenex.idioms.common.BackNavigationFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of {@code NoInternetPopup} whose dependencies Hilt injects when it is attached.
 */
public abstract class HiltNoInternetPopup extends BackNavigationFragment implements GeneratedComponentManager<Object> {

    /**
     * Set once, on the first attach; until then it is null, so getContext returns null before the
     * fragment is attached.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile so a thread that sees it non-null outside the lock also sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject run its body at most once per instance, even if it is called again.
     */
    private boolean injected = false;

    /**
     * The null check means later attach calls reuse the first wrapper and skip injection.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the default inflater's context with this fragment, so views inflated from it reach
        // this fragment's component through their context.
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
        // View models requested without an explicit factory go through Hilt's factory, which falls
        // back to the superclass default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the {@link FragmentComponentManager}, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: if two threads both see null, only the first to take the lock
        // creates the manager, and the other finds it set on the second check.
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
     * The casts throw ClassCastException if the component does not implement
     * NoInternetPopupInjector or this instance is not a NoInternetPopup.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((NoInternetPopupInjector) generatedComponent())
                .injectNoInternetPopup((NoInternetPopup) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when an earlier attach left a wrapper whose activity
        // differs from this one; a first attach, with no wrapper, always passes.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
