// Stand-in for the Facebook SDK's app-events logger, a service that can't be had here: the anonymous
// device id is a random id made once and kept in the app's preferences.
package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static String getAnonymousAppDeviceGUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String id = prefs.getString("anonymousAppDeviceGUID", null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID();
            prefs.edit().putString("anonymousAppDeviceGUID", id).apply();
        }
        return id;
    }
}
