/*
 * Gates a runnable on a stored personalization answer read through ConsentTracker and, when no
 * answer is stored or the call is forced, hands it to ConsentManager's custom handler instead.
 * runAfterDismissingFragment runs the runnable at once if an answer exists or ads are disabled.
 * Otherwise it dismisses the caller dialog and asks the handler, on the UI thread, to show its
 * flow and later run the action. Each direct run first checks that the activity is still alive.
 */
package app.ui.helper

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import app.ads2.ConfigValues
import app.consent2.ConsentTracker
import app.consent3.ConsentManager
import app.tracking.AppUtils

abstract class ActivityHelper {
    companion object {
        fun registerResponseListener(activity: Activity?, onResponse: (Boolean) -> Unit) {
            if (activity == null) return
            ConsentManager.checkCanRequestAds(activity, onResponse)
        }

        /**
         * Returns null for a dead activity or an empty stored value; otherwise Boolean.valueOf
         * gives true only for "true" in any letter case, so "yes" reads as false.
         */
        fun readBooleanFlag(activity: Activity): Boolean? {
            if (!AppUtils.isActivityAlive(activity)) return null
            val tracker = ConsentTracker.getOrCreate(activity)
            val value = tracker?.getPersonalization()
            if ("" == value) {
                return null
            }
            return try {
                java.lang.Boolean.valueOf(value)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * A null state is passed through to the tracker unchanged; nothing is written for a dead
         * activity or a missing tracker.
         */
        fun writeBooleanFlag(activity: Activity, state: Boolean?) {
            if (!AppUtils.isActivityAlive(activity)) return
            val tracker = ConsentTracker.getOrCreate(activity)
            tracker?.setPersonalization(state)
        }

        /**
         * Non-forced entry point, so an already stored answer short-circuits the flow.
         */
        fun runAfterDismissing(
            activity: AppCompatActivity,
            caller: DialogFragment?,
            runnable: Runnable?,
        ) {

            runAfterDismissingFragment(activity, false, caller, runnable)
        }


        fun runAfterDismissingFragment(
            activity: AppCompatActivity,
            force: Boolean,
            caller: DialogFragment?,
            runnable: Runnable?,
        ) {
            if (!AppUtils.isActivityAlive(activity)) return
            val isPersonal = readBooleanFlag(activity)
            // Either stored answer, true or false, counts as already decided unless force is set.
            if (isPersonal != null && !force) {
                runOnUiThreadIfAlive(activity, runnable)
                return
            }
            if (!ConfigValues.getInstance(activity).isAdsEnabled) {
                runOnUiThreadIfAlive(activity, runnable)
                return
            }
            // The attached instance is looked up by the caller's tag, and dismissAllowingStateLoss
            // avoids failing after state is saved; any exception is only printed, so the flow
            // continues.
            try {
                val fragmentManager = activity.supportFragmentManager

                val existingDialog: Fragment? = if (caller != null) {
                    fragmentManager.findFragmentByTag(caller.tag)
                } else {
                    null
                }
                if (existingDialog != null && existingDialog.isAdded && existingDialog is DialogFragment) {
                    existingDialog.dismissAllowingStateLoss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val isDebuggable = AppUtils.isDebuggable(activity)
            // If customHandler is null, neither the flow nor the runnable runs.
            activity.runOnUiThread({
                val handler = ConsentManager.customHandler
                handler?.show(activity, runnable, force, isDebuggable, caller) { target: AppCompatActivity, action: Runnable? ->
                    runOnUiThreadIfAlive(target, action)
                }
            })
        }

        private fun runOnUiThreadIfAlive(activity: AppCompatActivity, runnable: Runnable?) {
            if (AppUtils.isActivityAlive(activity)) {
                activity.runOnUiThread { runSafely(runnable) }
            }
        }

        private fun runSafely(runnable: Runnable?) {
            if (runnable != null) {
                runnable.run()
            }
        }


    }
}
