/*
 * Base for the puzzle level finish fragment that injects it through a Hilt component when it is
 * first attached. It wraps the host context once, stores it in componentContext and returns it
 * from getContext. It reaches the component by casting itself to GeneratedComponentManager, an
 * interface this class does not declare itself.
 */
package com.jalnenex.idioms.games.puzzle.presentation.finish;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Hilt base of the puzzle level finish fragment.
 */
public abstract class HiltPuzzleLevelFinishFragment
        extends com.jalnenex.idioms.games_common.presentation.finish.GameFinishFragment {
    private ContextWrapper componentContext;

    private boolean injected = false;

    /**
     * Runs injection only while componentContext is null, which means only on the first attach
     * through either overload. The wrapper is built from super.getContext because the overridden
     * getContext returns this field.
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

        // Fails with IllegalStateException if a later attach brings a context whose activity
        // differs from the one already wrapped.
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
        // Returns null before the first attach.
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater ( Bundle savedInstanceState ) {
        return LayoutInflater.from ( dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper ( super.onGetLayoutInflater ( savedInstanceState ), this ) );
    }

    @Override
    protected void inject () {
        // Because this overrides a superclass method, any call to inject, including one made by
        // superclass code, lands here, and the flag limits the injector call to one. The cast to
        // GeneratedComponentManager succeeds only if the class hierarchy of this object implements
        // it.
        if ( !injected ) {
            injected = true;
            ( ( PuzzleLevelFinishFragmentInjector ) ( ( dagger.hilt.internal.GeneratedComponentManager ) dagger.hilt.internal.UnsafeCasts.unsafeCast ( this ) ).generatedComponent () )
                    .injectPuzzleLevelFinishFragment ( ( PuzzleLevelFinishFragment ) dagger.hilt.internal.UnsafeCasts.unsafeCast ( this ) );
        }
    }
}
