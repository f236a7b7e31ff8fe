/*
 * Extension on Firebase that returns the default FirebaseApp instance.
 */
package app.common

import com.google.firebase.Firebase as AnalyticsHolder
import com.google.firebase.FirebaseApp as AppInstance

fun AnalyticsHolder.getInstance2(): AppInstance {
    return AppInstance.getInstance()
}
