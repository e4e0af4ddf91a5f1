package com.jalnenex.idioms.mechanic_truefalse.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalnenex.idioms.mechanics_common.presentation.MechanicFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base for TrueFalseStaticFragment. Whichever onAttach runs first wraps the context and
 * injects; the other does nothing.
 */
public abstract class HiltTrueFalseBaseFragment extends MechanicFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    // The component manager of this fragment, created lazily on first access.
    private volatile FragmentComponentManager componentManager;

    /**
     * Guards the one-time creation in getComponentManager. The double check is correct only
     * because componentManager is volatile.
     */
    private final Object componentLock = new Object();

    // The wrapped `Context` returned by getContext()
    private ContextWrapper componentContext;

    // Whether the fragment has been injected
    private boolean injected = false;

    HiltTrueFalseBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void injectContextIfNeeded() {
        if (componentContext == null) {
            // Set before injecting, so a repeat or re-entrant call sees it non-null and returns.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a context that wraps this fragment, not the context of the
        // inflater from super.onGetLayoutInflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final Object d() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        return d();
    }

    /** Injects this fragment once, using its component. */
    protected void injectFragment() {
        if (!injected) {
            // Set first, so injection happens at most once, and an inject that throws is not
            // retried.
            injected = true;

            // Throws ClassCastException unless the component implements TrueFalseFragmentInjector.
            TrueFalseFragmentInjector component = (TrueFalseFragmentInjector) d();
            component.inject((TrueFalseStaticFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = this.componentContext;
        // Passes on first attach, when componentContext is null. Later attaches must resolve to
        // the same Activity instance.
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );

        injectContextIfNeeded();
    }

    @Override
    public Context getContext() {
        // Null until onAttach has run.
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContextIfNeeded();
    }
}
