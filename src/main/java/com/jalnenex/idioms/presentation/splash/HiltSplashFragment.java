/*
 * Gives the SplashFragment subclass field injection tied to the fragment lifecycle, directly on
 * top of the AndroidX Fragment. Each attach callback calls ensureContext, which wraps the host
 * context once and then has the fragment's component inject the concrete subclass. The component
 * comes from a FragmentComponentManager built on first use and kept for the fragment's lifetime.
 * getContext returns the wrapped context, and inflation and default view-model creation use the
 * same component. Injection finishes inside onAttach, so subclass code after its super.onAttach
 * call sees injected fields.
 */
package com.jalnenex.idioms.presentation.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of {@code SplashFragment} whose dependencies Hilt injects when it is attached.
 */
public abstract class HiltSplashFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach, which makes getContext return null before attach; set only
     * once.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile so the lock-free first read in getComponentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures the component injects this instance at most once.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    HiltSplashFragment() {
        super();
    }

    HiltSplashFragment(int contentLayoutId) {
        // Fragment uses this layout id as the view it inflates by default.
        super(contentLayoutId);
    }

    /**
     * Only the first attach wraps the context and injects; later ones find the wrapper set and do
     * nothing.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the default inflater's context with this fragment so inflated views can reach this
        // fragment's component.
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
        // View models obtained without an explicit factory are built by Hilt's factory, which
        // falls back to Fragment's default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the {@link FragmentComponentManager}, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check keeps a second racing thread from creating another.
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
     * Throws ClassCastException if the component is not a SplashInjector or this instance is not a
     * SplashFragment.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SplashInjector) generatedComponent())
                .injectSplashFragment(((SplashFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException if an earlier attach produced a wrapper for a different
        // activity; a first attach has no wrapper and passes.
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
