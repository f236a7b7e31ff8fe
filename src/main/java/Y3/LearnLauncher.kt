package Y3

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.AdSettings
import app.ads.showInterstitial
import learnquran.LearnConfiguration

/**
 * How MainActivity opens Learn Quran: steps run on the main thread, and a gated step shows the
 * app's interstitial (when the placement's flag is on) before it runs. It travels as a Serializable
 * intent extra, so the activity is not kept in it.
 */
class LearnLauncher(@Transient private val activity: Activity?, private val adConfig: AdSettings) : LearnConfiguration {
    override fun post(runnable: Runnable) {
        Handler(Looper.getMainLooper()).post(runnable)
    }

    override fun execute(runnable: Runnable, showAd: Boolean) {
        if (showAd) showInterstitial(runnable, adConfig.tag) else runnable.run()
    }
}
