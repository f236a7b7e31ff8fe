package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import d8.c_2
import d8.m_2

private val lock = Any()

@Volatile
private var analyticsInstance: FirebaseAnalytics? = null

fun c_2.getAnalytics(): FirebaseAnalytics {
    // Double-checked locking: the volatile field lets callers skip the lock once set, and the
    // inner check keeps getInstance to a single call.
    if (analyticsInstance == null) {
        synchronized(lock) {
            if (analyticsInstance == null) {
                analyticsInstance = FirebaseAnalytics.getInstance(m_2.a(c_2.a).k())
            }
        }
    }
    return analyticsInstance!!
}
