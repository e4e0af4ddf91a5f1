/*
 * Builds a StringProvider by passing a RemoteConfigRepository to ServiceModule.provideConfig and
 * returning the result through b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.config.RemoteConfigRepository;

import result.StringProvider;

public final class SettingsProviderFactory implements e9.a_2 {

    public static StringProvider provideSettings(ServiceModule serviceModule, RemoteConfigRepository config) {
        return b9.e_2.d(serviceModule.provideConfig(config));
    }
}
