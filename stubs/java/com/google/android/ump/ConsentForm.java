/*
 * Stand-in for the Google User Messaging Platform (UMP) consent SDK, which asks a consent service
 * that cannot be reached here. Only the members the app calls. This device is treated as outside
 * the regions that need a consent form: after an update the status is NOT_REQUIRED and ads may be
 * requested; a form that is asked for anyway closes at once without an error.
 */
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        new Handler(Looper.getMainLooper()).post(() -> onDismissed.onConsentFormDismissed(null));
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
