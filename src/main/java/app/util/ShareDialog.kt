package app.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.lifecycle.LifecycleCoroutineScope
import app.support.FileUriHelper
import app.support.ShareHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens the share sheet for [text] with a picture of [hostView] (the card as it is shown). With no
 * view to draw, or no file URI for the picture, the text is shared alone. [onDone] runs once the
 * sheet has been asked for.
 */
fun LifecycleCoroutineScope.showShareDialog(context: Context?, hostView: View?, text: String, onDone: () -> Unit = {}) {
    if (context == null) return
    launch {
        val snapshot = hostView?.takeIf { it.width > 0 && it.height > 0 }?.drawToBitmap()
        val uri = snapshot?.let { withContext(Dispatchers.IO) { saveSnapshot(context, it) } }
        if (uri != null) {
            ShareHelper.shareStream(context, uri, text = text)
        } else {
            ShareHelper.shareText(context, text)
        }
        onDone()
    }
}

@JvmName("showShareDialogIn")
fun showShareDialog(scope: LifecycleCoroutineScope, context: Context?, hostView: View?, text: String, onDone: () -> Unit = {}) =
    scope.showShareDialog(context, hostView, text, onDone)

private fun saveSnapshot(context: Context, bitmap: Bitmap): Uri? {
    val file = File(context.cacheDir, "shared/card.png")
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return FileUriHelper.getFileUri(context, file)
}
