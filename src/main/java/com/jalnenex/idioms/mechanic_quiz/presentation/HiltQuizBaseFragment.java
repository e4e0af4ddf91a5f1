/*
 * Sets up Hilt injection for the quiz fragment: the first onAttach overload to run wraps the host
 * context with a lazily built fragment component, then injects the fragment through
 * QuizFragmentInjector. getContext returns that wrapped context, and the inflater and default
 * ViewModel factory are routed through the same component. Only componentManager is published with
 * locking; componentContext and injected change only during attach.
 */
package com.jalnenex.idioms.mechanic_quiz.presentation;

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
 * Hilt base for QuizMechFragment. Both onAttach overloads call injectContextIfNeeded, and only
 * the first call does any work.
 */
public abstract class HiltQuizBaseFragment extends MechanicFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    // The component manager of this fragment, created lazily on first access.
    private volatile FragmentComponentManager componentManager;

    /**
     * Used only for the one-time creation of componentManager.
     */
    private final Object componentLock = new Object();

    // The wrapped `Context` returned by getContext()
    private ContextWrapper componentContext;

    // Whether the fragment has been injected
    private boolean injected = false;

    /**
     * The constructor is package-private, so subclasses must be in this package, and it passes the
     * layout id on to MechanicFragment.
     */
    HiltQuizBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void injectContextIfNeeded() {
        // When componentContext is already set, both the wrapping and the injection are skipped,
        // so calling both onAttach overloads does the work once.
        if (componentContext == null) {
            // The call uses super.getContext() because the overridden getContext returns
            // componentContext, which is still null here.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns an inflater whose context wraps this fragment, not the plain one from
        // super.onGetLayoutInflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // This is double-checked locking: after the first creation, readers see the volatile field
        // and never take the lock.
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
        // A subclass can override this to return its own manager; the method runs at most once per
        // fragment.
        return new FragmentComponentManager(this);
    }

    public final Object d() {
        // Returns the component held by the manager, and generatedComponent delegates here.
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        return d();
    }

    /** Injects this fragment once, using its component. */
    protected void injectFragment() {
        // injectFragment is protected and can be called outside injectContextIfNeeded, so the flag
        // blocks a second injection.
        if (!injected) {
            injected = true;

            // This assumes the component implements QuizFragmentInjector and the fragment is a
            // QuizMechFragment; a mismatch fails at these casts.
            QuizFragmentInjector component = (QuizFragmentInjector) d();
            component.inject((QuizMechFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Requests with no explicit factory get Hilt's fragment factory, with the superclass
        // factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = this.componentContext;
        // If a context is already stored, the activity found through it must equal the passed
        // activity; otherwise IllegalStateException is thrown. The first attach passes because the
        // context is still null.
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );

        injectContextIfNeeded();
    }

    @Override
    public Context getContext() {
        // Before onAttach has wrapped a context, this returns null.
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        // Calling super first attaches the fragment, so super.getContext() is available to
        // injectContextIfNeeded.
        super.onAttach(context);
        injectContextIfNeeded();
    }
}
