// Stand-in for the Facebook SDK (facebook-core), which would call Facebook servers: only the
// members the app calls. App events go to the Android log (tag "FacebookAppEvents").
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    private final String applicationId;

    private AppEventsLogger(String applicationId) {
        this.applicationId = applicationId;
    }

    public static AppEventsLogger newLogger(Context context, String applicationId) {
        return new AppEventsLogger(applicationId);
    }

    public void logEvent(String eventName) {
        Log.d("FacebookAppEvents", eventName);
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.d("FacebookAppEvents", eventName + " " + parameters);
    }
}
