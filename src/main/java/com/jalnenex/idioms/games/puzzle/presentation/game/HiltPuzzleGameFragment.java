/*
 * Base for the puzzle game fragment that connects it to a Hilt fragment component. The first
 * attach wraps the host context in componentContext and then injects the concrete
 * PuzzleGameFragment through PuzzleGameFragmentInjector. The component manager is built lazily
 * under a lock and backs generatedComponent and inject. The inflater and the default view model
 * factory are also routed through Hilt, so views and view models can use the component.
 */
package com.jalnenex.idioms.games.puzzle.presentation.game;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base of the puzzle game fragment.
 */
public abstract class HiltPuzzleGameFragment
        extends com.jalnenex.idioms.common.BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile, together with componentLock, so that a manager created by one thread is seen fully
     * built by the others.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentLock = new Object ();

    private ContextWrapper componentContext;

    private boolean injected = false;

    /**
     * Package-private constructors restrict subclassing to this package.
     */
    HiltPuzzleGameFragment () {
        super ();
    }

    HiltPuzzleGameFragment ( int res ) {
        super ( res );
    }

    /**
     * componentContext stays null until the first attach, so this guard makes injection run once
     * even if both onAttach overloads fire. super.getContext is used because this class's
     * getContext only returns the field.
     */
    private void injectIfNecessary () {
        if ( componentContext == null ) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper ( super.getContext (), this );

            inject ();
        }
    }

    @Override
    public void onAttach ( Activity activity ) {
        super.onAttach ( activity );

        ContextWrapper componentContext = this.componentContext;

        // Rejects a reattach whose context resolves to a different activity than the one already
        // wrapped. On a first attach the field is null and the check passes.
        dagger.hilt.internal.Preconditions.checkState (
                componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity ( componentContext ) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );

        injectIfNecessary ();
    }

    @Override
    public void onAttach ( Context context ) {
        super.onAttach ( context );

        injectIfNecessary ();
    }

    @Override
    public Context getContext () {
        // Null before the first attach.
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater ( Bundle savedInstanceState ) {
        // Wraps the inflater's context so that views inflated for this fragment can reach its
        // component.
        return LayoutInflater.from ( dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper ( super.onGetLayoutInflater ( savedInstanceState ), this ) );
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager () {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager ( this );
    }

    @Override
    public final Object generatedComponent () {
        return componentManager ().generatedComponent ();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager () {
        // Double-checked creation: once set, the lock is skipped, and the second check inside the
        // lock prevents two managers from being built.
        if ( componentManager == null ) {
            synchronized ( componentLock ) {
                if ( componentManager == null ) {
                    componentManager = createComponentManager ();
                }
            }
        }

        return componentManager;
    }

    protected void inject () {
        if ( !injected ) {
            // Sets the flag first so that a later inject call is a no-op. The casts require the
            // component to implement PuzzleGameFragmentInjector and the runtime object to be a
            // PuzzleGameFragment.
            injected = true;
            ( ( PuzzleGameFragmentInjector ) generatedComponent () ).injectPuzzleGameFragment ( ( PuzzleGameFragment ) dagger.hilt.internal.UnsafeCasts.unsafeCast ( this ) );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory () {
        // Hilt's fragment factory wraps the default factory, which it receives as a delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory ( this, super.getDefaultViewModelProviderFactory () );
    }
}
