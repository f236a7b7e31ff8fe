// Stand-in for the AdMost ad SDK's in-app purchase tracking, a service that can't be had here: purchases
// are recorded locally, nothing is sent.
package admost.sdk.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdMost {
    private static final AdMost INSTANCE = new AdMost();
    private final List<TrackedPurchase> trackedPurchases = new ArrayList<>();

    public static final class TrackedPurchase {
        public final String receipt;
        public final double price;
        public final String currency;
        public final String[] tags;

        TrackedPurchase(String receipt, double price, String currency, String[] tags) {
            this.receipt = receipt;
            this.price = price;
            this.currency = currency;
            this.tags = tags;
        }
    }

    private AdMost() {
    }

    public static AdMost getInstance() {
        return INSTANCE;
    }

    /**
     * signature and isTest are dropped here, while the AdMost SDK sends them along with the
     * purchase it reports.
     */
    public void trackIAP(String receipt, String signature, double price, String currency, String[] tags, boolean isTest) {
        trackedPurchases.add(new TrackedPurchase(receipt, price, currency, tags));
    }

    public List<TrackedPurchase> getTrackedPurchases() {
        return Collections.unmodifiableList(trackedPurchases);
    }
}
