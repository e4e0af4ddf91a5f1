package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.jalnenex.background_task.BackgroundLoaderWrapper;

public final class BackgroundTaskFactory {

    /**
     * BackgroundLoaderWrapper comes from ServiceModule.provideBackgroundTaskScheduler using the
     * given Context.
     */
    public static BackgroundLoaderWrapper provideBackgroundTask(ServiceModule serviceModule, Context context) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideBackgroundTaskScheduler(context));
    }
}
