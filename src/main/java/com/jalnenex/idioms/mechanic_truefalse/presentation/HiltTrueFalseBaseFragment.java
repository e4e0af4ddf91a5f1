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
 * Hilt base for TrueFalseStaticFragment. Whichever of r0 and s0 runs first wraps the context and
 * injects; the other does nothing.
 */
public abstract class HiltTrueFalseBaseFragment extends MechanicFragment implements a9.c_2 {

    // The component manager of this fragment, created lazily on first access.
    private volatile FragmentComponentManager componentManager;

    /**
     * Guards the one-time creation in getComponentManager. The double check is correct only
     * because componentManager is volatile.
     */
    private final Object componentLock = new Object();

    // The wrapped `Context` returned by s()
    private ContextWrapper componentContext;

    // Whether the fragment has been injected
    private boolean injected = false;

    HiltTrueFalseBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void injectContextIfNeeded() {
        if (componentContext == null) {
            // Set before injecting, so a repeat or re-entrant call sees it non-null and returns.
            componentContext = FragmentComponentManager.createContextWrapper(super.s(), this);
            injectFragment();
        }
    }

    @Override
    public LayoutInflater E0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.E0(savedInstanceState);
        // Inflation goes through a context that wraps this fragment, not the context of the
        // inflater from super.E0.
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

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    /** Injects this fragment once, using its component. */
    protected void injectFragment() {
        if (!injected) {
            // Set first, so injection happens at most once, and an inject that throws is not
            // retried.
            injected = true;

            // Throws ClassCastException unless the component implements TrueFalseFragmentInjector.
            TrueFalseFragmentInjector component = (TrueFalseFragmentInjector) d();
            component.inject((TrueFalseStaticFragment) a9.e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory g() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.g());
    }

    @Override
    public void r0(Activity activity) {
        super.r0(activity);

        ContextWrapper wrappedContext = this.componentContext;
        // Passes on first attach, when componentContext is null. Later attaches must resolve to
        // the same Activity instance.
        a9.d_2.c(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );

        injectContextIfNeeded();
    }

    @Override
    public Context s() {
        // Null until r0 or s0 has run.
        return componentContext;
    }

    @Override
    public void s0(Context context) {
        super.s0(context);
        injectContextIfNeeded();
    }
}
