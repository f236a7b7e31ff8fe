/*
 * Declares the client telemetry feature at version 1 and lists it as the only available feature.
 */
package ipc;

import com.google.android.gms.common.Feature;

public abstract class Features {
    public static final Feature clientTelemetry = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] allFeatures = {clientTelemetry};
}
