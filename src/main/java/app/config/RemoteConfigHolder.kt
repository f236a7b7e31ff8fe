package app.config

import app.ads2.ConfigValues

/** The config reader that RemoteConfigHelper.initialize sets up, for code without a Context. */
object RemoteConfigHolder {
    var config: ConfigValues? = null

    fun getConfigValues(): ConfigValues? = config
}
