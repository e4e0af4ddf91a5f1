/*
 * Sets up Hilt injection for the favorite-idioms fragment on top of BaseFragment. The first
 * onAttach overload to run wraps the host context with a lazily created fragment component, stores
 * it in componentContext, and injects the fragment through FavoriteIdiomsFragmentInjector.
 * getContext, the layout inflater and the default ViewModel factory then work through that
 * component. componentManager is created under double-checked locking, while componentContext and
 * injected are written only during attach.
 */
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
 * Hilt base for MyFavoriteIdiomsFragment. Both onAttach overloads call injectContextIfNeeded,
 * and only the first call wraps and injects.
 */
public abstract class HiltFavoriteIdiomsBaseFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    // The component manager of this fragment, created lazily on first access.
    private volatile FragmentComponentManager componentManager;

    /**
     * Held only so that the first creation of componentManager happens once.
     */
    private final Object componentLock = new Object();

    // The wrapped `Context` returned by getContext()
    private ContextWrapper componentContext;

    // Whether the fragment has been injected
    private boolean injected = false;

    /**
     * There are two package-private constructors, one without a layout id and one with it, each
     * matching a BaseFragment constructor.
     */
    HiltFavoriteIdiomsBaseFragment() {
        super();
    }

    HiltFavoriteIdiomsBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void injectContextIfNeeded() {
        // A non-null componentContext means the work is done, so the second onAttach overload
        // returns without repeating it.
        if (componentContext == null) {
            // super.getContext() is used here because this class's getContext returns
            // componentContext, which has not been set yet.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped so that views inflated for this fragment get a context
        // tied to it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile field lets readers skip the lock after creation, and the inner check stops
        // two threads from each building a manager.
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
        // This is overridable so a subclass can supply its own manager, and getComponentManager
        // calls it at most once.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Unlike the other mechanic bases, the component is returned here directly, and
        // injectFragment calls this method.
        return getComponentManager().generatedComponent();
    }

    /** Injects this fragment once, using its component. */
    protected void injectFragment() {
        // The flag stops repeated injection when a subclass calls this protected method itself.
        if (!injected) {
            injected = true;

            // This requires the component to implement FavoriteIdiomsFragmentInjector and the
            // instance to be a MyFavoriteIdiomsFragment.
            FavoriteIdiomsFragmentInjector component = (FavoriteIdiomsFragmentInjector) generatedComponent();
            component.inject((MyFavoriteIdiomsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Fragment ViewModels without an explicit factory use Hilt's factory, which wraps the
        // superclass default as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = this.componentContext;
        // The first attach passes because no context has been stored yet; a later attach must come
        // from the same activity as the stored context, or IllegalStateException is thrown.
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );

        injectContextIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null until onAttach has run.
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs before wrapping so that super.getContext() already returns the host
        // context.
        super.onAttach(context);
        injectContextIfNeeded();
    }
}
