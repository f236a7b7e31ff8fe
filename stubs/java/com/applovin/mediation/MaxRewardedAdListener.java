/* Stand-in for the AppLovin MAX SDK (ad service not reachable here): only the members the app calls. */
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
