/* Stand-in for the AppLovin MAX SDK (ad service not reachable here): only the members the app calls. */
package com.applovin.mediation;

/** A served ad. The stand-in serves none, so the app never receives one. */
public interface MaxAd {
    String getNetworkName();

    double getRevenue();
}
