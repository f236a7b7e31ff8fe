package sdkinit

import android.content.Context
import com.facebook.appevents.AppEventsLogger

/**
 * Starts the SDKs that have no start of their own elsewhere in the app: the app-events logger gets
 * its anonymous device id, which the premium layer links with attribution later.
 */
object SdkInitializer {
    fun init(context: Context) {
        AppEventsLogger.getAnonymousAppDeviceGUID(context)
    }
}
