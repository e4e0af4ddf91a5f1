/*
 * Gives JourneyFinishScreenFragment its Hilt wiring. The generated component comes from a lazily
 * created FragmentComponentManager, and the first onAttach wraps the fragment context and injects
 * the screen through JourneyFinishInjector. getContext, layout inflaters and the default
 * view-model factory all route through that component. The two constructors let a subclass either
 * pass an int id on to BaseFragment or use BaseFragment's no-argument form.
 */
package com.jalnenex.idioms.journeyfinish.presentation.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.jalnenex.idioms.common.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class JourneyFinishBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Package-private constructors keep subclasses within this package.
     */
    JourneyFinishBase() {
    }

    JourneyFinishBase(int fragmentId) {
        super(fragmentId);
    }

    /**
     * Tracks if we've injected the fragment yet.
     */
    private boolean injected = false;

    /**
     * The Fragment context.
     */
    private ContextWrapper componentContext;

    /**
     * The ComponentManager instance.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * The lock.
     */
    private final Object componentLock = new Object();

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            // Injection follows creation of the wrapper in the same onAttach, so injected fields
            // are set before onCreate. The null check limits this to the first attach.
            injectDialog();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrapping the inflater's context lets views inflated here find the fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking on componentLock with a volatile field, so concurrent first calls
     * still create only one manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectDialog() {
        // The cast means only a JourneyFinishScreenFragment can be injected through this base.
        if (!injected) {
            injected = true;
            ((JourneyFinishInjector) this.generatedComponent())
                    .injectFinishScreen((JourneyFinishScreenFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Rejects a later attach to another activity with IllegalStateException. A reattach to the
        // same activity passes and changes nothing, because the wrapper already exists.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        initComponentContext();
    }

    @Override
    public Context getContext() {
        // This is null until onAttach has created the wrapper.
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
