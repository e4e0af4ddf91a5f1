package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.config.RemoteConfigRepository;

import result.StringProvider;

public final class SettingsProviderFactory {

    /**
     * Builds the StringProvider via ServiceModule.provideConfig, then returns it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static StringProvider provideSettings(ServiceModule serviceModule, RemoteConfigRepository config) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideConfig(config));
    }
}
