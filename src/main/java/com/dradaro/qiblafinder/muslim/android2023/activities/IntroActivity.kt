/*
 * Splash and consent screen on top of the base intro activity, which calls these overrides for the
 * app-open ad, the next screen, the consent steps and the images. When it is opened from the adhan
 * page and remote config has show_ad_from_adhan_page off, it loads no ad and goes straight to
 * MainActivity. Otherwise it loads the ad and goes to OnBoardingActivity.
 */
package com.dradaro.qiblafinder.muslim.android2023.activities

import app.interstitial.AppOpenAd
import adnetwork.AdNetworkManager
import app.ads.loadAppOpenAd
import android.os.Bundle
import com.dradaro.qiblafinder.muslim.android2023.PrayerApp
import intro2.IntroActivity as BaseIntroActivity
import intro2.IntroActivity.IntroResources
import app.selnodex.SelnodexManager as PremiumManager
import app.ads2.ConfigValues
import res.MediaSources
import state.AppState
import app.util.UserPreferences

class IntroActivity : BaseIntroActivity() {
    /**
     * Both flags are read lazily on first use, once the intent and context are available.
     */
    private val fromAdhanPage: Boolean by lazy {
        intent.getBooleanExtra("adhan_time_page", false)
    }
    private val adSuppressed: Boolean by lazy {
        !ConfigValues.getInstance(this).getBooleanValue("show_ad_from_adhan_page")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppState.setStarted(true)
    }

    override fun onPause() {
        // The flag is read before setUserOpenedAppOnce(true) runs, so the value passed reflects
        // the state from before this pause.
        super.onPause()
        (application as PrayerApp).setShouldShowAd(
            !UserPreferences(this).isUserOpenedAppOnce2
        )
        UserPreferences(this).setUserOpenedAppOnce(true)
    }

    override fun createOpenAd(): AppOpenAd? {
        return if (adSuppressed && fromAdhanPage) null else loadAppOpenAd()
    }

    override fun getNextActivityClass(): Class<*> {
        return if (adSuppressed && fromAdhanPage) MainActivity::class.java else OnBoardingActivity::class.java
    }

    override fun runAfterConsent(preHandling: Runnable) {
        AdNetworkManager.runAfterInit(this, preHandling)
    }

    override fun initViews() {
        AdNetworkManager.init(this, "admost_app_id", false)
    }


    /**
     * A null status leaves the ad setting alone. True turns ads off and false turns them on.
     */
    override fun prepareConsent() {
        PremiumManager
            .checkPremiumStatus { showAdFromAdhanPage: Boolean? ->
                if (showAdFromAdhanPage != null) {
                    ConfigValues.getInstance(this@IntroActivity)
                        .setAdsEnabled(!showAdFromAdhanPage)
                }
            }
    }

    override val introResources: IntroResources
        get() = IntroResources(
            MediaSources.langKey,
            MediaSources.appLogo,
            MediaSources.frontArt,
            MediaSources.intro,
        )
}
