package flow

import android.app.Activity
import app.consent3.ConsentManager
import com.google.android.ump.UserMessagingPlatform

/**
 * Runs the ad consent step (the consent form when one is needed) and then tells the callback
 * whether ads may be requested.
 */
object AdConsentFlow {
    fun show(activity: Activity, callback: ConsentCallback) {
        ConsentManager.askConsent(activity, {
            callback.onResult(UserMessagingPlatform.getConsentInformation(activity).canRequestAds())
        })
    }
}
