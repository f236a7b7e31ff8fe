// Stand-in for the Adjust attribution SDK (com.adjust.sdk), a service that can't be had here: events are
// recorded locally once the SDK is started, nothing is sent. Without a server there is no adid and no
// attribution, so both reads answer null.
package com.adjust.sdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    private static AdjustConfig config;
    private static final List<AdjustEvent> trackedEvents = new ArrayList<>();

    private Adjust() {
    }

    /** Starts a new session: the events recorded before are dropped. */
    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
        trackedEvents.clear();
    }

    public static AdjustConfig getConfig() {
        return config;
    }

    public static void trackEvent(AdjustEvent event) {
        if (config == null) {
            return;
        }
        trackedEvents.add(event);
    }

    /** The events tracked since the SDK started, in order. */
    public static List<AdjustEvent> getTrackedEvents() {
        return Collections.unmodifiableList(trackedEvents);
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void setPushToken(String token, Context context) {
    }

    public static void getAdid(OnAdidReadListener listener) {
        listener.onAdidRead(null);
    }

    public static void getAttribution(OnAttributionReadListener listener) {
        listener.onAttributionRead(null);
    }
}
