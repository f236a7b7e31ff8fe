/*
 * Stand-in for the Google User Messaging Platform (UMP) consent SDK, which asks a consent service
 * that cannot be reached here. Only the members the app calls. This device is treated as outside
 * the regions that need a consent form: after an update the status is NOT_REQUIRED and ads may be
 * requested; a form that is asked for anyway closes at once without an error.
 */
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
