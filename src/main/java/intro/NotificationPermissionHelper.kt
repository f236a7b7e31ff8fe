/*
 * Companion helpers that show a ConsentDialogFragment before the notification prompt.
 * requestIfNeeded gives the dialog and a runnable to ActivityHelper.runAfterDismissing. That
 * runnable asks StaticNotification for permission only when the given showcase is current and
 * showing is allowed; otherwise it just runs the caller's callback. requestPermission skips that
 * check and passes the caller's callback on directly.
 */
package intro

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.consent.ConsentDialogFragment
import app.ui.helper.ActivityHelper
import dravirix.StaticNotification
import app.tracking.AppLog

abstract class NotificationPermissionHelper {

    companion object {

        /**
         * This only registers onResponse with ActivityHelper for the given activity, which may be
         * null; it performs no permission check of its own.
         */
        fun checkPermission(activity: Activity?, onResponse: (Any?) -> Unit) {
            ActivityHelper.registerResponseListener(activity, onResponse)
        }

        fun requestPermission(
            activity: AppCompatActivity,
            canDelay: Boolean,
            callback: Runnable? = null,
            title: Int? = null,
            msg: Int? = null
        ) {
            // Unlike requestIfNeeded, this gives the caller's own callback to both the fragment
            // and the helper, so no showcase check runs on this path.
            val fragment = ConsentDialogFragment.newInstance(callback, title, msg)
            ActivityHelper.runAfterDismissingFragment(
                activity, canDelay, fragment, callback
            )
        }

        fun requestIfNeeded(
            activity: AppCompatActivity,
            postCallback: Runnable? = null,
            showcase: String = "intro",
            title: Int? = null,
            msg: Int? = null
        ) {
            val runCode =
                Runnable { askNotificationPermission(activity, showcase, postCallback) }

            val dialog = ConsentDialogFragment.newInstance(runCode, title, msg)
            ActivityHelper.runAfterDismissing(activity, dialog, runCode)
        }

        private fun askNotificationPermission(
            activity: AppCompatActivity,
            showcaseId: String,
            callback: Runnable?
        ) {
            val companion: StaticNotification.Companion = StaticNotification.Companion
            // Both conditions must hold. In the else branch the callback still runs, so the
            // caller's flow continues whether or not the prompt is shown.
            if (companion.isCurrentShowCase(activity, showcaseId) && companion.canShow()) {
                companion.requestPermission(activity, callback)
                AppLog.debug("ask notification permission automatically in main")
            } else {
                callback?.run()
                AppLog.debug("no need to ask notification permission")
            }
        }
    }
}
