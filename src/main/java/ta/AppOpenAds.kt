package ta

import android.app.Activity
import app.ads.loadAppOpenAd

/** Shows the app-open ad over the activity, then runs [then] (at once when no ad is there). */
object AppOpenAds {
    fun show(activity: Activity, tag: String, then: Runnable) {
        activity.loadAppOpenAd().showWithAction(then, tag)
    }
}
