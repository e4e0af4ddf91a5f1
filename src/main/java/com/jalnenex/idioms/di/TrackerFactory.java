package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.jalnenex.idioms.analytics.TimberAnalytics;

import result.SessionProvider;
import user.profile.Analytics;

public final class TrackerFactory {

    /**
     * Analytics is assembled by ServiceModule.provideAnalytics from the context, TimberAnalytics
     * and the session provider.
     */
    public static Analytics provideTracker(ServiceModule serviceModule, Context context, TimberAnalytics timberAnalytics, SessionProvider sessionProvider) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideAnalytics(context, timberAnalytics, sessionProvider));
    }
}
