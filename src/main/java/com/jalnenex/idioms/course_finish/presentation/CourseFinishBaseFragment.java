package com.jalnenex.idioms.course_finish.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o0_2;

import com.jalnenex.idioms.common.BaseFragment;

import dagger.hilt.android.internal.lifecycle.a_2;
import dagger.hilt.android.internal.managers.f_2;

import a9.c_2;
import a9.d_2;
import a9.e_2;

/**
 * The constructors are package-private, so only classes in this package can extend it.
 */
public abstract class CourseFinishBaseFragment extends BaseFragment implements c_2 {

    private ContextWrapper contextWrapper;

    /**
     * Volatile, so the double-checked lock in getComponentManager publishes a fully built manager
     * to other threads.
     */
    private volatile f_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    CourseFinishBaseFragment() { }

    CourseFinishBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The null check makes this run once per fragment instance. Both attach overrides call it, and
     * only the first creates the wrapper and injects.
     */
    private void initializeContext()
    {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.s(), this);
            this.inject();
        }
    }

    @Override
    public LayoutInflater E0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.E0(savedInstanceState);
        return LayoutInflater.from(f_2.c(layoutInflater, this));
    }

    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called at most once, under componentManagerLock.
     */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * The flag is set before injecting, so a repeat call during injection does nothing.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CourseFinishInjector)this.d()).inject((CourseFinishFragment) e_2.a(this));
        }
    }

    @Override
    public final Object d() {
        return this.getComponentManager().d();
    }

    /**
     * Wraps the default factory from super with a_2.b instead of replacing it.
     */
    @Override
    public o0_2.b_2 g() {
        return a_2.b(this, super.g());
    }

    @Override
    public void r0(Activity activity) {
        super.r0(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity fails this check, with the message given.
        d_2.c(contextWrapper == null || f_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
    }

    @Override
    public Context s() {
        return this.contextWrapper;
    }

    @Override
    public void s0(Context context) {
        super.s0(context);
        this.initializeContext();
    }
}
