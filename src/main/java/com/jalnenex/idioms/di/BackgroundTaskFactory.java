/*
 * Gets a BackgroundLoaderWrapper from ServiceModule.provideBackgroundTaskScheduler using a Context
 * and returns it through b9.e_2.d, holding no state itself.
 */
package com.jalnenex.idioms.di;

import android.content.Context;

import com.jalnenex.background_task.BackgroundLoaderWrapper;

public final class BackgroundTaskFactory implements e9.a_2 {

    public static BackgroundLoaderWrapper provideBackgroundTask(ServiceModule serviceModule, Context context) {
        return b9.e_2.d(serviceModule.provideBackgroundTaskScheduler(context));
    }
}
