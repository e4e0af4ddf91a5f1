// Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib), which would call Yandex
// servers: only the members the app calls. Events go to the Android log (tag "AppMetrica").
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import java.util.Map;

public final class YandexMetrica {
    private static YandexMetricaConfig config;

    private YandexMetrica() {}

    public static void activate(Context context, YandexMetricaConfig configuration) {
        config = configuration;
    }

    public static void enableActivityAutoTracking(Application application) {}

    public static void reportEvent(String eventName) {
        Log.d("AppMetrica", eventName);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.d("AppMetrica", eventName + " " + attributes);
    }
}
