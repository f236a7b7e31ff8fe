/*
 * Stand-in for the Google User Messaging Platform (UMP) consent SDK, which asks a consent service
 * that cannot be reached here. Only the members the app calls. This device is treated as outside
 * the regions that need a consent form: after an update the status is NOT_REQUIRED and ads may be
 * requested; a form that is asked for anyway closes at once without an error.
 */
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    public interface DebugGeography {
        int DEBUG_GEOGRAPHY_DISABLED = 0;
        int DEBUG_GEOGRAPHY_EEA = 1;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
