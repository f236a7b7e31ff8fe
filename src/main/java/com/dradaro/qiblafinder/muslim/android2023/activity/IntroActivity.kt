/*
 * Splash entry screen that plugs premium handling, ads, animations and the next screen into the
 * flow of SplashActivity. When it is started from the adhan page and the show_ad_from_adhan_page
 * preference is off, it skips the open ad and goes straight to MainActivity. In every other case
 * it builds the remotely configured open ad and continues to onboarding.
 */
package com.dradaro.qiblafinder.muslim.android2023.activity

import admost.OpenAd
import ads.AdmostOpenAd
import android.app.Activity
import billing.Billing
import com.dradaro.qiblafinder.muslim.android2023.PrayerApp
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.activity.onboarding.OnBoardingActivity
import helper.AdmostHelper
import prefs.AdPrefs
import splash.SplashActivity

class IntroActivity : SplashActivity() {

    override fun setupPremium() {
        // Each premium update rewrites the ad preference, turning ads off for premium users and on
        // for everyone else.
        Billing.observePremium("premium", ::updateAdsVisibility)
    }

    private fun updateAdsVisibility(isPremium: Boolean) {
        val prefs = AdPrefs.get(this)
        prefs.setShowAds(!isPremium)
    }

    private val adhanTimePage by lazy { intent.getBooleanExtra("adhan_time_page", false) }
    /**
     * True when show_ad_from_adhan_page is false.
     */
    private val adFromAdhanHidden by lazy { !AdPrefs.get(this).getBoolean("show_ad_from_adhan_page") }

    private fun isAdhanTimePage(): Boolean = adhanTimePage

    override fun showInterstitialAd(runnable: Runnable) {
        AdmostHelper.showInterstitial(
            activity = this,
            keyAppId = "admost_app_id",
            onFinish = runnable
        )
    }

    override fun createOpenAd(): AdmostOpenAd? = when {
        // The ad is skipped only when both conditions hold, so a normal launch always gets an open
        // ad.
        adFromAdhanHidden && isAdhanTimePage() -> null
        else -> OpenAd.OpenAdBuilder(this)
            .setRemoteKeys(
                adStatusKey = "open_ad_enabled",
                adAppIdKey = "admost_app_id",
                adIdKey = "open_ad_id"
            )
            .setPlacement("byelab_intro_inters")
            .setAdId(PrayerApp.getAdId())
            .build()
    }

    /**
     * This uses the same test as createOpenAd, so a skipped ad always goes with skipping
     * onboarding.
     */
    override fun nextActivityClass(): Class<out Activity> = if (adFromAdhanHidden && isAdhanTimePage()) {
        MainActivity::class.java
    } else {
        OnBoardingActivity::class.java
    }

    override fun splashResources(): SplashActivity.SplashResources = SplashActivity.SplashResources(
        backgroundAnimation = R.raw.splash_bg,
        logoAnimation = R.raw.splash_logo,
        titleAnimation = R.raw.splash_logo_text,
        loadingAnimation = R.raw.splash_loading
    )
}
