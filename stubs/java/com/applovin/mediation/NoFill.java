/* Stand-in for the AppLovin MAX SDK (ad service not reachable here): only the members the app calls. */
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

/**
 * How every stand-in ad answers a load: on the main thread, after the call returns, with a
 * "no fill" error, as the SDK does when no network has an ad.
 */
public final class NoFill {
    private NoFill() {
    }

    public static MaxError error() {
        return new MaxError(MaxError.NO_FILL, "No fill");
    }

    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
