/*
 * Turns a path or URL into a short file type string and a shareable content Uri, returning "" or
 * null instead of throwing.
 */
package app.support

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

object FileUriHelper {
  @JvmStatic
  fun getFileType(url: String?): String {
    // Keeps the MIME subtype ("image/png" gives "png"), else falls back to the text after the last
    // dot, or the whole string without one.
    return if (url == null) "" else
      MimeTypeMap.getFileExtensionFromUrl(url)?.let {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
          it
        )?.let { mime -> mime.substring(mime.lastIndexOf("/") + 1) }
      } ?: url.substring(url.lastIndexOf(".") + 1)
  }

  @JvmStatic
  fun getFileUri(context: Context, file: File): Uri? {
    return try {
      FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    } catch (e: Throwable) {
      null
    }
  }
}
