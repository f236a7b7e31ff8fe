package logging

import android.content.Context
import android.util.Log

/** The app's logger: set up once per process with the lowest level that gets written. */
object Logger {
    private var tag = "PrayerApp"
    var level: LogLevel = LogLevel.INFO
        private set

    fun setup(context: Context, level: LogLevel) {
        this.level = level
        tag = context.packageName.substringAfterLast('.')
    }

    fun log(level: LogLevel, message: String) {
        if (level.priority >= this.level.priority) Log.println(level.priority, tag, message)
    }
}
