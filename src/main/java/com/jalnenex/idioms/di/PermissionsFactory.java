package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import android.content.Context;

import user.profile.ProfileEnricher;

public final class PermissionsFactory {

    /**
     * Returns a ProfileEnricher from ServiceModule.providePixelAnalytics using only the Context.
     */
    public static ProfileEnricher providePermissions(ServiceModule serviceModule, Context context) {
        return Preconditions.checkNotNullFromProvides(serviceModule.providePixelAnalytics(context));
    }
}
