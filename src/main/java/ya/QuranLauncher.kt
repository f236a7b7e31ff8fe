package ya

import android.app.Activity
import app.ads.AdSettings
import app.ads.showInterstitial
import com.tordanex.android.QuranConfiguration

/**
 * How MainActivity opens the Quran reader: an action the reader gates shows the app's
 * interstitial first. It travels as a Serializable intent extra, so the activity is not kept in it.
 */
class QuranLauncher(@Transient private val activity: Activity?, private val adConfig: AdSettings) : QuranConfiguration {
    override fun execute(runnable: Runnable, showAd: Boolean) {
        if (showAd) showInterstitial(runnable, adConfig.tag) else runnable.run()
    }
}
