/*
 * Lazily creates one FirebaseAnalytics instance from the default Firebase app's context, using
 * double-checked locking so concurrent first callers share that instance.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.Firebase
import com.google.firebase.app

private val lock = Any()

@Volatile
private var analyticsInstance: FirebaseAnalytics? = null

fun Firebase.getAnalytics(): FirebaseAnalytics {
    if (analyticsInstance == null) {
        synchronized(lock) {
            if (analyticsInstance == null) {
                analyticsInstance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
            }
        }
    }
    return analyticsInstance!!
}
