package app.support

import android.content.Intent

/**
 * Marks the intents that the app's own notifications launch it with, and recognises them when the
 * launcher screen starts.
 */
object IntentUtils {
    private const val EXTRA_CUSTOM_LAUNCH = "custom_launch_intent"

    fun markLaunchIntent(intent: Intent) {
        intent.putExtra(EXTRA_CUSTOM_LAUNCH, true)
    }

    fun isCustomIntent(intent: Intent?): Boolean = intent?.getBooleanExtra(EXTRA_CUSTOM_LAUNCH, false) == true
}
