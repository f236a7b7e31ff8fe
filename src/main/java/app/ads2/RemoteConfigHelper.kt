/*
 * Sets up Firebase Remote Config at startup and, once the fetch ends, runs a deferred UI step that
 * shows a debug settings dialog or an update dialog. initialize stores the defaults in the
 * companion, where ConfigValues reads them, and starts fetchAndActivate. onFetchComplete records
 * the outcome, logs timing events and releases any callback left by fetchAndShow. fetchAndShow
 * works before or after the fetch ends: before, its callback waits; after, it runs at once.
 */
package app.ads2

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.bundle.Bundles
import app.config.RemoteConfigHolder
import app.tracking.AppLog
import app.tracking.AppUtils
import app.ui.DebugSettingsDialog
import app.ui.UpdateDialog
import app.ui.UpdateDialog.UpdateListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.analytics
import firebase.remoteconfig.remoteConfig
import firebase.remoteconfig.remoteConfigSettings
import java.io.File
import java.util.TreeSet

class RemoteConfigHelper(private var context: Context) {

    fun initialize(byDefaults: Map<String, Any>) {
        // Published before the fetch starts, so readers of RemoteConfigHolder.config get an
        // instance while values are still loading.
        RemoteConfigHolder.config = ConfigValues.getInstance(context)
        FirebaseApp.initializeApp(context)
        val isDebug = AppUtils.isDebuggable(context)
        val remoteConfig = Firebase.remoteConfig
        defaults = byDefaults
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // Values are fetched again at most once an hour, and a fetch gives up after ten
                // seconds.
                setMinimumFetchIntervalInSeconds(3600L)
                setFetchTimeoutInSeconds(10L)
            },
        )
        remoteConfig.setDefaultsAsync(byDefaults)

        Firebase.analytics.logEvent("remote_config_load_started", null)

        val t = remoteConfig.fetchAndActivate()
        // Passes this helper so the debug dump runs on the instance that holds the context.
        t.addOnCompleteListener { task -> onFetchComplete(isDebug, this, task) }
    }

    private fun logAllValues() {
        val d = defaults
        if (d == null) {
            AppLog.notice("Default values empty!")
            return
        }
        val updated: MutableSet<String> = HashSet()
        val all: MutableSet<String> = HashSet()

        val t = Firebase.remoteConfig.all
        for ((key, value) in t.entries) {
            // source 2 means the value came from the remote backend
            if (value.getSource() == 2) {
                updated.add(key)
            }
        }

        all.addAll(Firebase.remoteConfig.all.keys)
        all.addAll(d.keys)

        // Ends at least as wide as the longest key: keys of length 5 and then 7 give 6 and then 8.
        var padWidth = 0
        for (key in all) {
            if (key.length > padWidth) {
                padWidth = key.length + 1
            }
        }

        val log = StringBuilder()
        val updatesLog = StringBuilder()
        val realUpdatesLog = StringBuilder()

        // Walks only the default keys, in sorted order, and puts each line into one of three
        // groups: no remote value, a remote value that differs from the default, or a remote value
        // equal to it.
        for (k in TreeSet(d.keys)) {
            val defaultValueObject = d[k]
            val updatesByDevice = updated.contains(k)
            val remoteValue = if (updatesByDevice) {
                RemoteConfigHolder.config?.getValueInfo(k)?.asString() ?: ""
            } else {
                ""
            }
            // The comparison uses strings, so a default of true equals a remote "true" but differs
            // from "1".
            val requiredUpdate = remoteValue.isNotEmpty() && defaultValueObject?.toString() != remoteValue

            // A filled box marks keys whose value came from the backend.
            var updOrKeyPref = if (updatesByDevice) "▣ " else "▢ "

            val log2 = StringBuilder()
            log2.append("\n")
                .append(updOrKeyPref)
                .append(String.format("%-${padWidth}s", k))
                .append(": ")
                .append(String.format("%s", defaultValueObject))

            if (requiredUpdate) {
                log2.append(String.format("\t\t(%s) ******", remoteValue))
            }

            if (!updatesByDevice) {
                log.append(log2)
            } else if (requiredUpdate) {
                realUpdatesLog.append(log2)
            } else {
                updatesLog.append(log2)
            }
        }

        // Defaults without a remote value come first, then differing remote values, then matching
        // ones.
        val sB = StringBuilder()
            .append("\n")
            .append("-|-KEY".padEnd(padWidth + 2, '-'))
            .append(String.format("%s", "|-default (remote if different)-"))
            .append(log)
            .append("\n")
            .append(realUpdatesLog)
            .append("\n")
            .append(updatesLog)
            .append("\n------------------\n")

        val r = sB.toString()
        logLongMessage(r)
        // Overwrites a file named after the package in the cache directory on each dump.
        File(context.cacheDir, context.packageName).writeText(r)
    }

    /**
     * Splits the text into pieces of 3900 characters: 8000 characters are logged as 3900, 3900 and
     * 200, and a length that is an exact multiple ends with one empty piece.
     */
    private fun logLongMessage(r: String) {
        val maxLogSize = 3900
        for (i in 0..r.length / maxLogSize) {
            val start = i * maxLogSize
            var end = (i + 1) * maxLogSize
            end = if (end > r.length) r.length else end
            AppLog.info(r.substring(start, end))
        }
    }

    companion object {
        private var defaults: Map<String, Any>? = null
        /**
         * Timing starts when the companion is first loaded, until fetchAndShow resets it.
         */
        private var startTime = System.currentTimeMillis()
        private var fetchDone = false
        /**
         * Holds only one callback, so a second fetchAndShow before the fetch ends replaces the
         * first.
         */
        private var pendingCallback: Runnable? = null

        fun getDefaults(): Map<String, Any>? = defaults

        fun setDefaults(d: Map<String, Any>?) {
            defaults = d
        }

        fun fetchAndShow(activity: AppCompatActivity, listener: UpdateListener) {
            startTime = System.currentTimeMillis()
            pendingCallback = Runnable { showWithListener(activity, listener) }
            if (fetchDone) {
                pendingCallback?.run()
                pendingCallback = null
            }
        }

        private fun showWithListener(activity: AppCompatActivity, listener: UpdateListener) {
            // Debuggable builds show the settings dialog first, and its result then opens the
            // update dialog.
            if (AppUtils.isDebuggable(activity)) {
                DebugSettingsDialog.show(activity, ActivityListener(activity, listener))
            } else {
                UpdateDialog.show(activity, listener)
            }
        }

        private class ActivityListener(
            private val activity: AppCompatActivity,
            private val listener: UpdateListener,
        ) : UpdateListener {
            /**
             * Ignores updateRequired and shows the update dialog whatever the debug dialog
             * reports.
             */
            override fun onResult(updateRequired: Boolean) {
                UpdateDialog.show(activity, listener)
            }
        }

        @JvmStatic
        private fun onFetchComplete(isDebug: Boolean, helper: RemoteConfigHelper, t: Task<Boolean>) {
            // Set first, so a fetchAndShow that arrives later runs its callback at once.
            fetchDone = true
            try {
                if (t.isSuccessful) {
                    // True when fetchAndActivate activated new values; false when the fetched
                    // values were already active.
                    val updated = t.result
                    AppLog.info("Config params updated: $updated")
                    if (isDebug) helper.logAllValues()
                } else {
                    AppLog.failure("Config params failed : ${t.exception}")
                }
                val fetchTime = System.currentTimeMillis() - startTime
                Firebase.analytics
                    .logEvent("remote_config_loaded", Bundles.of("time" to fetchTime))
            } catch (e: RuntimeExecutionException) {
                // Reading the task result can throw this; the failure is still timed and reported
                // under its own event.
                e.printStackTrace()
                val fetchTime = System.currentTimeMillis() - startTime
                Firebase.analytics.logEvent(
                    "remote_config_loading_error",
                    Bundles.of("time" to fetchTime),
                )
                AppLog.failure("error : ${e.message} or no internet connection")
            }
            // Runs after success and failure alike, so the waiting dialog does not depend on a
            // good fetch.
            pendingCallback?.run()
            pendingCallback = null
        }
    }
}
