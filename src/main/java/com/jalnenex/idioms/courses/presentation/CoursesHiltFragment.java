package com.jalnenex.idioms.courses.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o0_2;

import com.jalnenex.idioms.common.BaseFragment;

/**
 * Builds its context wrapper on the first attach and injects the CoursesFragment dependencies
 * once.
 */
public abstract class CoursesHiltFragment extends BaseFragment implements a9.c_2 {
    // ContextWrapper should wrap the Activity Context
    private ContextWrapper contextWrapper;
    private volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    private final Object lock = new Object();
    private void initializeContext() {
        // Only the first attach creates the wrapper and injects. Later attaches keep the existing
        // wrapper.
        if (contextWrapper == null) {
            // Wraps super.s(), the unwrapped context, because s() below returns this field and is
            // still null at this point.
            contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.s(), this);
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
    public LayoutInflater E0(Bundle savedInstanceState) {
        return LayoutInflater.from(dagger.hilt.android.internal.managers.f_2.c(super.E0(savedInstanceState), this));
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    /**
     * Double-checked locking. The field is volatile so the unlocked read sees a fully built
     * manager, and the lock keeps creation to a single instance.
     */
    public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before inject runs, so a call that re-enters here cannot inject a second time.
            injected = true;
            ((CoursesFragmentInjector) d()).inject((CoursesFragment) a9.e_2.a(this));
        }
    }

    @Override
    public o0_2.b_2 g() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.g());
    }

    @Override
    public void r0(Activity activity) {
        super.r0(activity);
        ContextWrapper wrapper = contextWrapper;
        // Holds only when no wrapper exists yet or the existing one belongs to this same activity.
        // A fragment re-attached to a new activity fails here.
        a9.d_2.c(wrapper == null || dagger.hilt.android.internal.managers.f_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
    }

    @Override
    public void s0(Context context) {
        super.s0(context);
        initializeContext();
    }

    @Override
    public Context s() {
        return contextWrapper;
    }

    private boolean injected = false;
}
