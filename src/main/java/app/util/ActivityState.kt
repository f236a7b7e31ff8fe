package app.util

import androidx.fragment.app.FragmentActivity

/** True when there is no activity to host a dialog: none, finishing, or destroyed. */
fun isInvalid(activity: FragmentActivity?): Boolean =
    activity == null || activity.isFinishing || activity.isDestroyed
