package app.util

import android.content.Context
import app.tracking.TrackerPrefs

/** True during the app's first session: the splash counts each app open, so at most one so far. */
fun isFirstSession(context: Context): Boolean = TrackerPrefs.getInstance(context).getAppOpenCount() <= 1
