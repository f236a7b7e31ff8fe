package app.common

import app.core.AppInstance

/**
 * Ignores the receiver and returns AppInstance.getInstance().
 */
fun AnalyticsHolder.getInstance2(): AppInstance {
    return AppInstance.getInstance()
}
