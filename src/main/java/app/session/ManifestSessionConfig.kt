/*
 * Reads three optional session settings from the app's manifest meta-data, loaded once at
 * construction. Each getter returns null when its key is absent, so an unset value can be told
 * apart from false, zero or 0.0.
 */
package app.session

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import app.session.SessionConfigSource
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Extracts session config values from [PackageManager] meta data.
 */
class ManifestSessionConfig(context: Context) : SessionConfigSource {
  private companion object

  /** App's manifest meta data */
  private val metaData =
    context.packageManager.getApplicationInfo(
      context.packageName,
      PackageManager.GET_META_DATA,
    ).metaData ?: Bundle.EMPTY

  override fun getSessionsEnabled(): Boolean? = if (metaData.containsKey("firebase_sessions_enabled")) {
    metaData.getBoolean("firebase_sessions_enabled")
  } else {
    null
  }

  override fun getRestartTimeout(): Duration? =
    if (metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
      // The stored value is in whole seconds: an entry of 1800 gives a 30-minute Duration.
      metaData.getInt("firebase_sessions_sessions_restart_timeout").toDuration(DurationUnit.SECONDS)
    } else {
      null
    }

  override fun getSamplingRate(): Double? = if (metaData.containsKey("firebase_sessions_sampling_rate")) {
    metaData.getDouble("firebase_sessions_sampling_rate")
  } else {
    null
  }
}
