package firebase.remoteconfig

import app.common.AnalyticsHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.FirebaseRemoteConfigSettings

/**
 * Ignores the receiver and always returns the default FirebaseRemoteConfig instance.
 */
val AnalyticsHolder.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(
    init: FirebaseRemoteConfigSettings.Builder.() -> Unit
): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().apply { init() }.build()
