/*
 * Forwards events whose name contains "gps" to L_2's f, but only in processes where the one-time
 * random draw succeeded.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.L_2
import kotlin.random.Random

class EventFilterLogger(context: Context) {
    private val logger = L_2(context)

    private fun isGpsEvent(str: String?): Boolean = str?.contains("gps") ?: false

    fun logEvent(
        str: String?,
        bundle: Bundle?
    ) {
        if (sampled && isGpsEvent(str)) {
            logger.f(str, bundle)
        }
    }

    companion object {
        /**
         * Drawn once per process when the class loads, so roughly one process in ten thousand logs
         * anything.
         */
        private val sampled = Random.nextDouble() <= 0.0001
    }
}
