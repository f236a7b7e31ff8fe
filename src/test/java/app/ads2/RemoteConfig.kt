package app.ads2

import android.content.Context
import android.os.Looper
import app.util.RemoteConfigDefaults
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import firebase.remoteconfig.remoteConfig
import org.robolectric.Shadows.shadowOf

/**
 * Starts remote config as the app does (RemoteConfigHelper with the app's defaults) on a fresh
 * Firebase, and waits until the defaults stand (they are stored off the main thread).
 */
fun startRemoteConfig(context: Context) {
    FirebaseApp.clearInstancesForTest()
    RemoteConfigHelper(context).initialize(RemoteConfigDefaults.getDefaultValues())
    val deadline = System.currentTimeMillis() + 10_000
    while (Firebase.remoteConfig.getValue("inters_enabled").source != FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT) {
        check(System.currentTimeMillis() < deadline) { "remote config defaults not set" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
