/*
 * Builds a ProfileEnricher from ServiceModule.providePixelAnalytics with a Context and returns it
 * through b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import android.content.Context;

import user.profile.ProfileEnricher;

public final class PermissionsFactory implements e9.a_2 {

    public static ProfileEnricher providePermissions(ServiceModule serviceModule, Context context) {
        return b9.e_2.d(serviceModule.providePixelAnalytics(context));
    }
}
