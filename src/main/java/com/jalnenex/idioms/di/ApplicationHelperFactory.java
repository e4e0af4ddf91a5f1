/*
 * Builds an AdsManager by forwarding the Application, ActivityTracker and Analytics to
 * ServiceModule.provideAds, then returns it through b9.e_2.d; the Analytics input is the type
 * TrackerFactory produces.
 */
package com.jalnenex.idioms.di;

import android.app.Application;

import com.jalnenex.idioms.common.ActivityTracker;

import ads.AdsManager;
import user.profile.Analytics;

public final class ApplicationHelperFactory implements e9.a_2 {

    public static AdsManager provideApplicationHelper(ServiceModule serviceModule, Application application, ActivityTracker activityTracker, Analytics tracker) {
        return b9.e_2.d(serviceModule.provideAds(application, activityTracker, tracker));
    }
}
