/*
 * Sets up Hilt injection for the puzzle fragment by building a fragment component lazily, wrapping
 * the host context with it, and injecting the fragment once. Whichever onAttach overload runs
 * first stores the wrapped context in componentContext and then calls injectFragment, which casts
 * the component to PuzzleFragmentInjector and passes it the fragment. getContext, the layout
 * inflater and the default ViewModel factory all return values tied to this component.
 * componentManager can be read from several threads through double-checked locking, while
 * componentContext and injected are plain fields set during attach.
 */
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
 * Hilt base for PuzzleMechFragment. Both onAttach overloads call injectContextIfNeeded, so
 * whichever runs first wraps the context and injects, and the other does nothing.
 */
public abstract class HiltPuzzleBaseFragment extends MechanicFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    // The component manager of this fragment, created lazily on first access.
    private volatile FragmentComponentManager componentManager;

    /**
     * Used only while the first componentManager is being created, so the manager is built once.
     */
    private final Object componentLock = new Object();

    // The wrapped `Context` returned by getContext()
    private ContextWrapper componentContext;

    // Whether the fragment has been injected
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it; the layout id is passed
     * unchanged to MechanicFragment.
     */
    HiltPuzzleBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void injectContextIfNeeded() {
        // This null check keeps the method to a single run per instance; the second onAttach
        // overload finds componentContext set and returns.
        if (componentContext == null) {
            // super.getContext() returns the plain host context, because this class's own
            // getContext returns componentContext, which is still null at this point.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped so that views inflated for this fragment see a context
        // tied to it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile read skips the lock once the manager exists, and the second check inside
        // the lock stops two racing threads from each creating one.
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
        // This is protected so a subclass can supply a different manager; getComponentManager
        // calls it at most once.
        return new FragmentComponentManager(this);
    }

    public final Object d() {
        // Asks the manager for the component; generatedComponent returns the same object through
        // this method.
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        return d();
    }

    /** Injects this fragment once, using its component. */
    protected void injectFragment() {
        // The flag guards direct calls from subclasses, because injectFragment is protected and
        // does not check componentContext.
        if (!injected) {
            injected = true;

            // Both casts assume that the component implements PuzzleFragmentInjector and that this
            // instance is a PuzzleMechFragment.
            PuzzleFragmentInjector component = (PuzzleFragmentInjector) d();
            component.inject((PuzzleMechFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested without an explicit factory go through Hilt's fragment factory,
        // which falls back to the superclass default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = this.componentContext;
        // On the first attach wrappedContext is null and the check passes; on a later attach the
        // activity behind the stored context must be the same object, or IllegalStateException is
        // thrown with this message.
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
        // super.onAttach runs first so that super.getContext() already holds the host context when
        // it is wrapped.
        super.onAttach(context);
        injectContextIfNeeded();
    }
}
