/*
 * Shows, refreshes and cancels one ongoing, silent notification with id 543, built from static
 * fields kept in the companion object. The Builder setters write those shared fields, and show2
 * reads them. When largeIcon is set, show2 builds a standard title/text notification; otherwise it
 * builds a custom expanded view holding a banner image, a list of three to six items, or both.
 * requestPermission asks for notification permission at most twice, stores the grant result as the
 * enabled flag in shared preferences, and then shows or cancels the notification through
 * saveAndShow. Tapping the notification launches the app with an extra that checkDraviRixClick
 * detects in the opened activity.
 */
package dravirix

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationCompat

import ad.banner.AdBannerIds
import app.ads2.ConfigValues
import android.app.NotificationChannel
import app.support.IntentUtils
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.support.NotifLayouts
import app.support.NotifViewIds
import app.support.PermissionHelper
import app.tracking.AppLog
import app.tracking.AppUtils

/**
 * used for static notification
 * this notification will appear in the notification center.
 *
 * Example usage:
 * 1) show static notification with (text content, small icon and large icon)
 * StaticNotification.Builder(context).setContent(
 *     "This is title",
 *     "this is description",
 *     R.drawable.ic_settings,
 *     R.drawable.ic_chevron_right
 * ).show2()
 *
 * 2) show static notification with (banner image and small icon) design
 * StaticNotification.Builder(context).setBanner(
 *     R.drawable.ic_settings,
 *     R.drawable.img_static
 * ).show2()
 *
 * 3) ask notification permission
 * StaticNotification.requestPermission(this)
 *
 * 4) handling static notification click
 * override fun onResume() {
 *     super.onResume()
 *     StaticNotification.checkDraviRixClick(this, object : StaticNotification.DraviRixClickListener {
 *         override fun onClick() {
 *             //on static notification click code...
 *         }
 *     })
 * }
 */
abstract class StaticNotification {

    /**
     * These fields are shared by every Builder instance and persist between calls, because the
     * setters only overwrite them. A largeIcon stored by an earlier setContent therefore still
     * takes precedence in show2 after a later setBanner or setNotifList.
     */
    companion object {
        private var title: String? = null
        private var message: String? = null
        private var largeIcon: Int? = null
        private var smallIcon: Int? = null
        private var bannerImage: Int? = null
        /**
         * This is the enabled flag's value before any grant result has been saved, so a fresh
         * install counts as enabled.
         */
        private var defaultEnabled = true
        private var notification: Notification? = null
        private var backgroundResource: Int? = null
        private var notifList: List<Any> = emptyList()
        private var accentColor: Int? = null

        private fun isDebuggable(activity: Activity): Boolean {
            // Tests the FLAG_DEBUGGABLE bit of the application flags; it is nonzero only for
            // debuggable builds.
            return (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }

        /**
         * Writes the permission result as the enabled flag, then reads it back to choose between
         * showing and cancelling. The read sees the new value at once because apply updates the
         * in-memory preferences before it writes to disk.
         */
        private fun saveAndShow(activity: Activity, savePermission: Boolean) {
            val preferences = activity.getSharedPreferences(activity.packageName + "static_pref_name", Context.MODE_PRIVATE)
            preferences.edit()?.run {
                putBoolean(activity.packageName + "static_pref_key_name", savePermission)
            }?.apply()

            val isEnabled:Boolean = preferences.getBoolean(activity.packageName + "static_pref_key_name", defaultEnabled)
            // When enabled but no content has been configured, the method returns without showing
            // and also without cancelling.
            if (isEnabled && !canShow()) return

            if (isEnabled) {
                // The variant is chosen in a fixed order: content if largeIcon is set, otherwise
                // banner if bannerImage is set, otherwise the stored list. Each branch reuses the
                // values already held in the companion fields.
                if (largeIcon != null) {
                    StaticNotification.Builder(activity).setContent(title!!, message!!, largeIcon!!, smallIcon!!).show2()

                } else if(bannerImage != null) {
                    StaticNotification.Builder(activity).setBanner(smallIcon!!, bannerImage!!).show2()

                } else {
                    StaticNotification.Builder(activity).setNotifList(smallIcon!!, getNotifList(), backgroundResource, accentColor).show2()
                }

            } else {
                // Uses the same id that show2 posts with, so a denied permission removes the
                // visible notification.
                NotificationManagerCompat.from(activity).cancel(543)
            }
        }

        fun isCurrentShowCase(context: Context?, userShowCase: String): Boolean {
            if (!AppUtils.isContextAvailable(context)) return false
            // An empty config value counts as "main". For example, with an empty config, "main"
            // returns true and "settings" returns false.
            val configShowCase = ConfigValues.getInstance(context!!).getStringValue("static_notif_show_case")
                .ifEmpty {
                    "main"
                }
            return userShowCase == configShowCase
        }

        /**
         * asks for the notification permission (at most twice) and then shows or cancels
         * the static notification depending on the result.
         */
        fun requestPermission(
            activity: Activity,
            callback: Runnable? = null
        ) {
            // Only debuggable builds below Android 13 stop here with a toast. Other builds below
            // Android 13 go on to the permission check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && isDebuggable(activity)) {
                Toast.makeText(activity, "You don't need to grant notification permission", Toast.LENGTH_SHORT).show()
                callback?.run()
                AppLog.info("device version is under android 13")
                return
            }

            if (PermissionHelper.hasNotificationPermission(activity)) {
                callback?.run()
                AppLog.info("notification permission already granted")
                return
            }

            val preferences = activity.getSharedPreferences(activity.packageName + "static_pref_name", Context.MODE_PRIVATE)
            // Counts how many times the system prompt has been requested through this method; the
            // count is stored in the same preference file as the enabled flag.
            var permissionAsked = preferences.getInt("permission_asked", 0)

            // With nothing configured and a callback supplied, the method returns without
            // prompting and without incrementing the count. With no callback, it still goes on to
            // prompt.
            if (!canShow() && callback != null) {
                callback.run()
                return
            }

            if (permissionAsked >= 2) {
                callback?.run()
                AppLog.info("Notification permission will not be asked more than 2 times")
                return
            }

            // The count is incremented before the prompt is shown. Starting from 0, the first call
            // stores 1 and prompts, the second stores 2 and prompts, and every later call returns
            // at the check above.
            preferences.edit().putInt("permission_asked", ++permissionAsked).apply()

            // The saved flag is the grant result, so a later grant through this path enables it.
            PermissionHelper.requestNotificationPermission(activity) { isGranted ->
                saveAndShow(activity, isGranted)

                // Produces the event names "static_notif_permission_enabled" or
                // "static_notif_permission_disabled".
                val result = if (isGranted) "enabled" else "disabled"
                Firebase.analytics.logEvent(
                    "static_notif_permission_" + result,
                    null)

                callback?.run()
            }
        }

        fun getNotification() = notification

        fun getNotifList() = notifList

        /**
         * show2 calls this after building, so getNotification returns the most recently posted
         * notification.
         */
        internal fun setNotification(notification: Notification?) {
            StaticNotification.notification = notification
        }

        internal fun setNotifList(notifList: List<Any>) {
            StaticNotification.notifList = notifList
        }

        fun isEnabledAndGranted(activity: Activity):Boolean{
            val preferences = activity.getSharedPreferences(activity.packageName + "static_pref_name", Context.MODE_PRIVATE)
            // Both conditions must hold. A stored true flag alone is not enough if the permission
            // has since been revoked.
            return preferences.getBoolean(activity.packageName + "static_pref_key_name", defaultEnabled)
                    && PermissionHelper.hasNotificationPermission(activity)
        }

        fun canShow(): Boolean {
            val hasTitle = title != null
            val hasSmallIcon = smallIcon != null
            val hasMessage = message != null
            val hasNotifList = getNotifList().isNotEmpty()
            AppLog.notice("notification has title : $hasTitle / message : $hasMessage / smallIcon : $hasSmallIcon")
            // Each Builder setter assigns smallIcon, so this returns true once any setter has run.
            return (hasTitle && hasMessage) || hasSmallIcon || hasNotifList
        }

        /**
         * calls the listener when the activity was opened from the static notification
         * @param activity
         */
        fun checkDraviRixClick(activity: Activity, onDraviRixClick: DraviRixClickListener) {
            // Only the presence of the extra is checked, not its value. The extra stays on the
            // activity intent, so repeated calls, such as one from each onResume, fire onClick
            // again.
            val passedEventName = activity.intent.getStringExtra("static_event_name")
            if (passedEventName != null) {
                onDraviRixClick.onClick()
            }
        }
    }

    /**
     * Builder methods configure the shared companion state rather than per-instance fields, and
     * show2 posts the notification using the given context.
     */
    class Builder(private val context: Context) {

        /**
         * set content design of notification ( title, description, large icon, small icon ).
         */
        fun setContent(title: String, message: String, largeIcon: Int, smallIcon: Int): Builder {
            // Setting largeIcon makes show2 use the standard title/text layout instead of the
            // custom view.
            StaticNotification.title = title
            StaticNotification.message = message
            StaticNotification.largeIcon = largeIcon
            StaticNotification.smallIcon = smallIcon
            return this
        }

        /**
         * set the notification list that shows on notification gui
         * if you set the list and the content at once it will show the content only.
         */
        fun setNotifList(smallIcon: Int, notifList: List<Any>, backgroundResource: Int?, accentColor: Int?): Builder {
            StaticNotification.smallIcon = smallIcon
            StaticNotification.setNotifList(notifList)
            // When no background is passed, AdBannerIds.defaultBackground is stored, so
            // backgroundResource is always non-null after this call.
            StaticNotification.backgroundResource = backgroundResource ?: AdBannerIds.defaultBackground
            StaticNotification.accentColor = accentColor

            return this
        }

        /**
         * set banner and small icon
         */
        fun setBanner(smallIcon: Int, bannerImage: Int?): Builder {
            // A null bannerImage is stored as given. createRemoteViews then leaves the banner view
            // unset, and saveAndShow skips the banner branch.
            StaticNotification.smallIcon = smallIcon
            StaticNotification.bannerImage = bannerImage
            return this
        }


        /**
         * configuration for static notification
         */
        private fun createRemoteViews(): RemoteViews {
            // Used by show2 only when largeIcon is null. Both the banner and the list are applied
            // to the same layout, so the two can be set together.
            val customNotifView = RemoteViews(context.packageName, NotifLayouts.STATIC_NOTIF_LAYOUT)

            // banner image design
            bannerImage?.let { customNotifView.setImageViewResource(NotifViewIds.NOTIF_LARGE_BANNER, it) }

            // notification list item design
            if (getNotifList().isNotEmpty()) {
                // Accepted list sizes are 3 to 6. For example, a size of 2 or 7 throws, while a
                // size of 4 passes.
                if (getNotifList().size < 3 || getNotifList().size > 6) {
                    throw IllegalArgumentException("mNotifList list size is either smaller than 3 or greater than 6")
                }

                // RemoteViews calls setBackgroundResource on the list root view by method name,
                // with the resource id as its argument.
                backgroundResource?.let { customNotifView.setInt(NotifViewIds.NOTIF_LIST_ROOT,"setBackgroundResource", it) }

                val notifListItems = intArrayOf(NotifViewIds.NOTIF_ITEM1, NotifViewIds.NOTIF_ITEM2, NotifViewIds.NOTIF_ITEM3, NotifViewIds.NOTIF_ITEM4, NotifViewIds.NOTIF_ITEM5, NotifViewIds.NOTIF_ITEM6)

                for (index in 0..5) {
                    // Item slot index is visible only when the list has more than index entries.
                    // For a size of 4, items 1 to 4 are shown and items 5 and 6 are gone.
                    customNotifView.setViewVisibility(notifListItems[index],  if (getNotifList().size > index) View.VISIBLE else View.GONE)
                }

                // list items are not bound; the first item aborts with an exception
                for (notifItem in getNotifList()) {
                    throw NullPointerException()
                }
            }

            return customNotifView
        }


        fun show2() {
            // When ads are disabled in the config, any existing notification is removed and
            // nothing is posted.
            if (! ConfigValues.getInstance(context).isAdsEnabled){
                cancelNotification(context)
                return
            }

            // Create channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel = NotificationChannel("static_channel_id", "static_channel_name", importance)
                notificationChannel.description = "static_channel_description"
                // A null sound together with setSilent below keeps the high-importance channel
                // from making a sound. Creating a channel that already exists with the same id
                // does not create a duplicate.
                notificationChannel.setSound(null, null)

                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)
            }

            // Create the static notification intent
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.also {
                // checkDraviRixClick looks for this extra to detect that the activity was opened
                // from the notification.
                launchIntent -> launchIntent.putExtra("static_event_name", "static_event_name")
                IntentUtils.markLaunchIntent(launchIntent)
            }
            val launchPendingIntent: PendingIntent? = launchIntent?.let {
                // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with this
                // request code, and FLAG_IMMUTABLE is required for pending intents on Android 12
                // and later.
                PendingIntent.getActivity(context, 83091,
                    it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }

            val preferences = context.getSharedPreferences(context.packageName + "static_pref_name", Context.MODE_PRIVATE)
            val isEnabled = preferences.getBoolean(context.packageName + "static_pref_key_name", defaultEnabled)

            // When disabled, show2 posts nothing but does not cancel an existing notification
            // either; only saveAndShow cancels on a false flag.
            if (isEnabled) {
                val builder = NotificationCompat.Builder(context, "static_channel_id")
                    .setSmallIcon(smallIcon!!)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSound(null)
                    .setSilent(true)
                    .setOngoing(true)

                // If the package has no launch intent, the notification is posted without a tap
                // action.
                launchPendingIntent?.let { builder.setContentIntent(it) }

                if (largeIcon != null) {
                    builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, largeIcon!!))
                        .setContentTitle(title)
                        .setContentText(message)
                } else {
                    // Only the expanded view is customised; the collapsed view keeps the default
                    // appearance.
                    builder.setCustomBigContentView(createRemoteViews())
                }

                setNotification(builder.build())

                getNotification()?.let {
                    // Posting again with id 543 replaces the current notification instead of
                    // adding a second one.
                    NotificationManagerCompat.from(context).notify(543, it)
                }
            }
        }

        private fun cancelNotification(context: Context){
            val manager = NotificationManagerCompat.from(context)
            // This is the same id used when posting, so this call removes the notification shown
            // by show2.
            manager.cancel(543)
        }
    }

    /**
     * Implemented by callers of checkDraviRixClick to run code when the activity was opened from
     * the notification.
     */
    interface DraviRixClickListener {
        fun onClick()
    }
}
