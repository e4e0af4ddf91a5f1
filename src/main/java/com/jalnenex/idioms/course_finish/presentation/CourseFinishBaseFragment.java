/*
 * Wires Hilt injection into the course finish fragment. On attach it wraps the host context and
 * lazily builds a FragmentComponentManager, then injects once through CourseFinishInjector.
 * getContext and the layout inflater both hand out the wrapped context, and the ViewModel factory
 * goes through Hilt's fragment factory. Before the first attach, getContext returns null.
 */
package com.jalnenex.idioms.course_finish.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalnenex.idioms.common.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CourseFinishBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach; its null state is what tells initializeContext whether it still
     * has work to do.
     */
    private ContextWrapper contextWrapper;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Stops injection from running twice when attach happens again on the same instance.
     */
    private boolean injected = false;

    CourseFinishBaseFragment() { }

    CourseFinishBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeContext()
    {
        // Runs only once: later attaches find the wrapper already set and skip both wrapping and
        // injection.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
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

    /**
     * This requires the generated component to implement CourseFinishInjector, and it passes this
     * object on as a CourseFinishFragment.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CourseFinishInjector)this.generatedComponent()).inject(UnsafeCasts.<CourseFinishFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check throws when a wrapper already exists and its activity differs from the new
        // one, because the earlier injection was bound to the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
    }

    @Override
    public Context getContext() {
        // Returns the wrapper rather than the raw context, so the result is null before the first
        // attach.
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
    }
}
