package com.jalnenex.network;

/**
 * Build constants of the network module (a Gradle build generated this class): a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {}
}
