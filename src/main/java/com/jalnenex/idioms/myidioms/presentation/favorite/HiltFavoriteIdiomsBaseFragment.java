package com.jalnenex.idioms.myidioms.presentation.favorite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalnenex.idioms.common.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base for MyFavoriteIdiomsFragment. r0 and s0 both call injectContextIfNeeded, and only the
 * first call wraps and injects.
 */
public abstract class HiltFavoriteIdiomsBaseFragment extends BaseFragment implements a9.c_2 {

    // The component manager of this fragment, created lazily on first access.
    private volatile FragmentComponentManager componentManager;

    /**
     * Guards the one-time creation in getComponentManager. The double check depends on
     * componentManager being volatile.
     */
    private final Object componentLock = new Object();

    // The wrapped `Context` returned by s()
    private ContextWrapper componentContext;

    // Whether the fragment has been injected
    private boolean injected = false;

    /**
     * The no-argument form leaves the layout choice to BaseFragment's own no-argument constructor.
     */
    HiltFavoriteIdiomsBaseFragment() {
        super();
    }

    HiltFavoriteIdiomsBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void injectContextIfNeeded() {
        if (componentContext == null) {
            // Assigned before injectFragment, so a later or re-entrant call skips both steps.
            componentContext = FragmentComponentManager.createContextWrapper(super.s(), this);
            injectFragment();
        }
    }

    @Override
    public LayoutInflater E0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.E0(savedInstanceState);
        // Views inflated through this inflater get a context that wraps this fragment.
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
            // Raised before the call, so the fragment is injected at most once, even if inject
            // throws.
            injected = true;

            // Throws ClassCastException unless the component implements
            // FavoriteIdiomsFragmentInjector.
            FavoriteIdiomsFragmentInjector component = (FavoriteIdiomsFragmentInjector) d();
            component.inject((MyFavoriteIdiomsFragment) a9.e_2.a(this));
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
        // Passes on first attach, while componentContext is null. A re-attach must resolve to the
        // identical Activity.
        a9.d_2.c(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );

        injectContextIfNeeded();
    }

    @Override
    public Context s() {
        // Returns null until r0 or s0 has run.
        return componentContext;
    }

    @Override
    public void s0(Context context) {
        super.s0(context);
        injectContextIfNeeded();
    }
}
