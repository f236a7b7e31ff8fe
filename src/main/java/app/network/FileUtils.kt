package app.network

import android.content.Context

/** The reader's file helper, as its tab pages take it; they use nothing of it. */
object FileUtils {
    fun getInstance(ctx: Context) = this
}
