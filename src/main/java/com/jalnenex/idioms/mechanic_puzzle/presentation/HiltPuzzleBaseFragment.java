package com.jalnenex.idioms.mechanic_puzzle.presentation;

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
 * Hilt base for PuzzleMechFragment. Both r0 and s0 call injectContextIfNeeded, so whichever runs
 * first wraps the context and injects, and the other does nothing.
 */
public abstract class HiltPuzzleBaseFragment extends MechanicFragment implements a9.c_2 {

    // The component manager of this fragment, created lazily on first access.
    private volatile FragmentComponentManager componentManager;

    /**
     * Guards the one-time creation in getComponentManager. The double check works only because
     * componentManager is volatile.
     */
    private final Object componentLock = new Object();

    // The wrapped `Context` returned by s()
    private ContextWrapper componentContext;

    // Whether the fragment has been injected
    private boolean injected = false;

    HiltPuzzleBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void injectContextIfNeeded() {
        if (componentContext == null) {
            // Assigned before injecting, so a repeat or re-entrant call finds it non-null and
            // skips.
            componentContext = FragmentComponentManager.createContextWrapper(super.s(), this);
            injectFragment();
        }
    }

    @Override
    public LayoutInflater E0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.E0(savedInstanceState);
        // The inflater is rebuilt on a context that wraps this fragment, so views inflated through
        // it see a fragment-bound context.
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
            // Set before injecting, so the fragment is injected at most once, even if inject
            // throws.
            injected = true;

            // Throws ClassCastException unless the component implements PuzzleFragmentInjector.
            PuzzleFragmentInjector component = (PuzzleFragmentInjector) d();
            component.inject((PuzzleMechFragment) a9.e_2.a(this));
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
        // The first attach always passes because componentContext is still null. A later attach
        // must resolve to the same Activity instance.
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
