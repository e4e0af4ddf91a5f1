/*
 * Hilt plumbing for JourneyRepeatFinishScreenFragment. A FragmentComponentManager, created lazily
 * and at most once, yields the generated component. The first onAttach wraps the base context and
 * calls JourneyRepeatFinishInjector on that component. From then on getContext, inflaters and the
 * default view-model factory use component-aware contexts or factories, and a later attach to
 * another activity throws.
 */
package com.jalnenex.idioms.journeyfinish.presentation.repeat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.jalnenex.idioms.common.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class JourneyRepeatFinishBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * The constructors are package-private; the int form forwards its id to BaseFragment.
     */
    JourneyRepeatFinishBase() {
    }

    JourneyRepeatFinishBase(int fragmentId) {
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

    /**
     * Called from both onAttach overloads. The null check makes the second call a no-op, so the
     * wrapper and the injection each happen once per instance.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            injectDialog();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Lazy, double-checked creation: the first read avoids locking once the manager is set, and
     * the second read under componentLock keeps racing callers to a single manager.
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

    /**
     * The flag is set before the inject call, so a call that throws still leaves injected true and
     * is not retried.
     */
    protected void injectDialog() {
        if (!injected) {
            injected = true;
            ((JourneyRepeatFinishInjector) this.generatedComponent())
                    .injectRepeatFinishScreen((JourneyRepeatFinishScreenFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        initComponentContext();
    }

    /**
     * Null before the first onAttach; afterwards it is the Hilt wrapper rather than the raw host
     * context.
     */
    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
    }

    /**
     * Hilt's factory is layered over the superclass default, which is passed in as its delegate.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
