package crash

import android.content.Context
import logging.LogLevel
import logging.Logger

/**
 * The process's uncaught-exception handler: writes the crash to the log, then hands it on to the
 * handler that was in place before (the platform's, which ends the process).
 */
class CrashHandler(context: Context) : Thread.UncaughtExceptionHandler {
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    private val appName = context.applicationInfo.packageName

    override fun uncaughtException(thread: Thread, error: Throwable) {
        Logger.log(LogLevel.ERROR, "$appName crashed on ${thread.name}: ${android.util.Log.getStackTraceString(error)}")
        previous?.uncaughtException(thread, error)
    }
}
