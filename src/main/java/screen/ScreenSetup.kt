package screen

import android.app.Activity
import androidx.core.view.WindowCompat

/** Lays a full-screen page out edge to edge under the system bars. */
object ScreenSetup {
    fun setup(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }
}
