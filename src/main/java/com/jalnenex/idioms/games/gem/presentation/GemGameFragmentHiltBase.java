/*
 * Wires a fragment into Hilt dependency injection. On attach, it wraps the host context in a
 * fragment component context and then injects itself once through the generated component. The
 * component manager is created lazily under a lock, and generatedComponent() goes through it.
 * inject() casts the component to GemGameFragmentInjector and passes this as a GemGameFragment, so
 * every concrete subclass must be a GemGameFragment. getContext and the layout inflater both
 * expose wrapped contexts, so views and view models can resolve Hilt bindings.
 */
package com.jalnenex.idioms.games.gem.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.jalnenex.idioms.common.BaseFragment;

public abstract class GemGameFragmentHiltBase
        extends BaseFragment
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Stays null until the first onAttach; getContext returns it as is.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injector runs, so a second call to inject() does nothing.
     */
    private boolean injected;

    GemGameFragmentHiltBase() {
        this.injected = false;
    }

    GemGameFragmentHiltBase(int n) {
        super(n);
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Runs only on the first attach; later attaches keep the first wrapper and skip
            // injection.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field makes a manager built on one thread visible
        // to others, and the second null check inside the lock stops two racing threads from each
        // creating one.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((GemGameFragmentInjector) this.generatedComponent()).inject((GemGameFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt-annotated view models can be built, with the
        // inherited factory used for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A re-attach is allowed only to the same activity, because the existing wrapper stays
        // tied to the first one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach.
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads call the initializer; the null check and the injected flag keep
        // a double call harmless.
        super.onAttach(context);
        this.initializeComponentContext();
    }
}
