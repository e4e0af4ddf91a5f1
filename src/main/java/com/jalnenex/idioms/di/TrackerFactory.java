/*
 * Builds the Analytics object by passing a Context, a TimberAnalytics and the SessionProvider from
 * AnalyticsProviderFactory to ServiceModule.provideAnalytics; several billing and ads factories
 * take this Analytics.
 */
package com.jalnenex.idioms.di;

import android.content.Context;

import com.jalnenex.idioms.analytics.TimberAnalytics;

import result.SessionProvider;
import user.profile.Analytics;

public final class TrackerFactory implements e9.a_2 {

    public static Analytics provideTracker(ServiceModule serviceModule, Context context, TimberAnalytics timberAnalytics, SessionProvider sessionProvider) {
        return b9.e_2.d(serviceModule.provideAnalytics(context, timberAnalytics, sessionProvider));
    }
}
