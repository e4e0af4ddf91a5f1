package com.jalnenex.idioms.courses_common.presentation.loading.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o0_2;

import com.jalnenex.idioms.common.BackNavigationFragment;

/**
 * Same pattern as CoursesHiltFragment: the wrapper is built on the first attach and
 * ContentLoadingDialogFragment is injected once.
 */
public abstract class ContentLoadingHiltFragment extends BackNavigationFragment implements a9.c_2 {

    @Override
    public LayoutInflater E0(Bundle savedInstanceState) {
        return LayoutInflater.from(dagger.hilt.android.internal.managers.f_2.c(super.E0(savedInstanceState), this));
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public o0_2.b_2 g() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.g());
    }

    private volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    private final Object lock = new Object();
    private ContextWrapper contextWrapper;

    @Override
    public void r0(Activity activity) {
        super.r0(activity);
        ContextWrapper wrapper = contextWrapper;
        // Holds only when no wrapper exists yet or the existing one belongs to this same activity.
        a9.d_2.c(wrapper == null || dagger.hilt.android.internal.managers.f_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
    }

    private void initializeContext() {
        // Wraps super.s() because the override below returns this field, which is still null here.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.s(), this);
            injectIfNeeded();
        }
    }

    @Override
    public void s0(Context context) {
        super.s0(context);
        initializeContext();
    }

    @Override
    public Context s() {
        // Null until the first attach.
        return contextWrapper;
    }

    /**
     * Double-checked locking. The volatile read avoids the lock once the manager exists, and the
     * lock keeps creation to one instance.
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
            // Set before inject so a re-entrant call does not inject twice.
            injected = true;
            ((ContentLoadingDialogFragmentInjector) d()).inject((ContentLoadingDialogFragment) a9.e_2.a(this));
        }
    }

    private boolean injected = false;

}
