/*
 * Attaches ContentLoadingDialogFragment to a Hilt FragmentComponentManager so that its fields are
 * injected once the fragment is attached. Both onAttach overrides call initializeContext; the
 * first call wraps the host context for getContext to return and then runs inject, which casts the
 * lazily created fragment component to ContentLoadingDialogFragmentInjector and passes this
 * instance in as a ContentLoadingDialogFragment. Inflated layouts and the default ViewModel
 * factory go through Hilt helpers bound to the same fragment, and getContext yields null before
 * the first attach.
 */
package com.jalnenex.idioms.courses_common.presentation.loading.base;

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

public abstract class ContentLoadingHiltFragment extends BackNavigationFragment implements GeneratedComponentManager<Object> {

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private ContextWrapper contextWrapper;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Only a repeat attach to a different Activity than the one the existing wrapper resolves
        // to fails this check; the first attach passes because the wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    /**
     * Lazily creates the manager with double-checked locking on lock; the volatile field lets the
     * unlocked first read see a fully built manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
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
        // injected is set before the component call, so injection runs at most once per instance
        // even if inject() is called again.
        if (!injected) {
            injected = true;
            ((ContentLoadingDialogFragmentInjector) generatedComponent()).inject(UnsafeCasts.<ContentLoadingDialogFragment>unsafeCast(this));
        }
    }

    private boolean injected = false;

}
