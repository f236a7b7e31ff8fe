package analytics

import android.app.Application
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Turns analytics collection on or off from the app's flag resources (bool resources): Firebase
 * collects only while its flag is true. No Mixpanel SDK is in the app, so its flag is only kept.
 */
class AnalyticsSetup(private val app: Application) {
    private var firebaseResource = 0
    private var mixpanelResource = 0

    fun setFirebaseResource(resId: Int) = apply { firebaseResource = resId }

    fun setMixpanelResource(resId: Int) = apply { mixpanelResource = resId }

    fun start() {
        val firebaseEnabled = firebaseResource != 0 && app.resources.getBoolean(firebaseResource)
        Firebase.analytics.setAnalyticsCollectionEnabled(firebaseEnabled)
    }
}
