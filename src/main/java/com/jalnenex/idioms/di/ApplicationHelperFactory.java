package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import android.app.Application;

import com.jalnenex.idioms.common.ActivityTracker;

import ads.AdsManager;
import user.profile.Analytics;

public final class ApplicationHelperFactory {

    /**
     * Returns an AdsManager, which ServiceModule.provideAds builds from the application, the
     * activity tracker and analytics.
     */
    public static AdsManager provideApplicationHelper(ServiceModule serviceModule, Application application, ActivityTracker activityTracker, Analytics tracker) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideAds(application, activityTracker, tracker));
    }
}
