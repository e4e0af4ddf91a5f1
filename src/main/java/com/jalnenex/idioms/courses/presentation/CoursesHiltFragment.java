/*
 * Prepares CoursesFragment for field injection through a Hilt FragmentComponentManager. Both
 * onAttach overloads funnel into initializeContext, which on the first attach wraps the host
 * context, keeps the wrapper as what getContext returns, and then casts the fragment component to
 * CoursesFragmentInjector to inject this instance as a CoursesFragment. The component manager is
 * created at most once and serves both generatedComponent and that injection. The layout inflater
 * and the default ViewModel factory are routed through Hilt helpers bound to this fragment, and
 * getContext returns null until the first attach.
 */
package com.jalnenex.idioms.courses.presentation;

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

public abstract class CoursesHiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    // ContextWrapper should wrap the Activity Context
    private ContextWrapper contextWrapper;
    /**
     * Read without the lock in getComponentManager; being volatile lets a manager published under
     * lock be seen fully built by other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * The body runs only while contextWrapper is null, so a second attach neither rewraps the
     * context nor reinjects.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectIfNeeded();
        }
    }

    CoursesHiltFragment() {
        super();
    }

    CoursesHiltFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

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

    protected void injectIfNeeded() {
        // The flag is set before inject is called, so a reentrant call during injection returns at
        // once.
        if (!injected) {
            injected = true;
            ((CoursesFragmentInjector) generatedComponent()).inject(UnsafeCasts.<CoursesFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeat attach passes only if it is to the same Activity the stored wrapper already
        // resolves to; any other Activity fails the check with the message shown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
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

    private boolean injected = false;
}
