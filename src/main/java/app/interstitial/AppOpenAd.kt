/*
 * Builds an app-open ad with no helper, falling back to a 30-second load timeout.
 */
package app.interstitial

abstract class AppOpenAd(
    private val params2: InterstitialAd.Params,
) : InterstitialAd(params2, null, appOpen = true) {

    override fun getDefaultTimeout() = 30_000L

}
