package app.events

/** Events of the app's remote (push) notifications. */
interface NotificationEvents {
    /** A remote notification was tapped and opened the app. */
    interface ClickListener {
        fun onClick()
    }
}
