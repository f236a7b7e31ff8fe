package app.notification

import android.app.Activity
import app.events.NotificationEvents

/**
 * Tells a listener when the activity was opened by tapping a remote notification: such launches
 * carry the message id extra that the push service puts on the intent.
 */
object NotificationBus {
    fun register(activity: Activity, listener: NotificationEvents.ClickListener) {
        if (activity.intent?.extras?.containsKey("google.message_id") == true) listener.onClick()
    }
}
