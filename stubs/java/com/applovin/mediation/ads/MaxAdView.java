/* Stand-in for the AppLovin MAX SDK (ad service not reachable here): only the members the app calls. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.NoFill;

/** A banner view. It never loads an ad, so it stays empty. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setPlacement(String placement) {
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void loadAd() {
        final MaxAdViewAdListener l = listener;
        if (l != null) NoFill.post(() -> l.onAdLoadFailed(adUnitId, NoFill.error()));
    }

    public void destroy() {
        listener = null;
    }
}
