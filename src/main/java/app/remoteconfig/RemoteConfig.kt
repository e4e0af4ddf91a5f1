/*
 * Runs the caller's lambda on a new Firebase Remote Config settings builder, then builds it;
 * options the lambda leaves unset keep the builder's defaults.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

fun remoteConfig(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}
