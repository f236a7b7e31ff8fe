/*
 * Builds ACTION_SEND intents and opens a system chooser to share the app link, plain text or a
 * file. For files, shareFileWithPackage gets a FileProvider Uri and a type string from
 * FileUriHelper. It turns that type into a wildcard MIME type with the isImage, isVideo and
 * isAudio checks, then passes everything to shareStream, which grants the receiver access to the
 * Uri.
 */
package app.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.dradaro.qiblafinder.muslim.android2023.R
import java.io.File

abstract class ShareHelper {
  companion object {

    /**
     * Matches exact lowercase strings as returned by FileUriHelper.getFileType.
     */
    private fun isImage(string: String): Boolean {
      return string == "jpg" || string == "png" || string == "gif" || string == "jpeg" || string == "webp"
    }

    private fun isVideo(string: String): Boolean {
      return string == "mp4"
    }

    private fun isAudio(string: String): Boolean {
      return string == "3gpp" || string == "mpeg-4" || string == "aac" || string == "mp3"
    }

    fun shareApp(activity: Activity, appName: String) {
      val sendIntent = Intent()
      sendIntent.setType("text/plain")
      sendIntent.setAction(Intent.ACTION_SEND)
      // The share_app_text string is formatted with appName, then a store link built from this
      // app's package name is appended.
      sendIntent.putExtra(
        Intent.EXTRA_TEXT, java.lang.String.format(activity.getResources().getString(R.string.share_app_text), appName)
          + "\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName()
      )
      activity.startActivity(Intent.createChooser(sendIntent, null))
    }

    fun shareStream(
      context: Context, uri: Uri?, type: String = "image/*", packageName: String? = null, text: String? = null
    ) {
      // A missing Uri means nothing is shared and no chooser opens.
      if (uri == null) return
      val sendIntent = Intent()
      sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
      if (text != null) {
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
      }
      // Lets the receiving app read and write the content Uri without holding storage permissions.
      sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
      sendIntent.action = Intent.ACTION_SEND
      // A null packageName leaves any app as a target; a value limits the intent to that package.
      sendIntent.setPackage(packageName)
      // Sets data and type together, since setting one separately clears the other.
      sendIntent.setDataAndType(uri, type)
      context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_chooser_title)))
    }

    fun shareFile(context: Context, filePath: String) {
      shareFileWithPackage(context, filePath, null)
    }

    fun shareFileWithPackage(context: Context, filePath: String, packageName: String?) {
      val uri: Uri? = FileUriHelper.getFileUri(context, File(filePath))
      Log.d("shareFile2", "shareFile: uri:$uri")
      val ext: String = FileUriHelper.getFileType(filePath)
      Log.d("shareFile2", "shareFile: ext:$ext")
      var mimeType: String = "application/*"
      when {
        isImage((ext)) -> {mimeType = "image/*"}
        isVideo((ext)) -> {mimeType = "video/*"}
        isAudio(ext) -> {mimeType = "audio/*"}
      }
      // getFileUri returns null when the file cannot be mapped by the provider, and then nothing
      // is shared.
      if (uri != null) {
        Log.d("shareFile2", "mimeType: mimeType:$ext")
        shareStream(context, uri = uri, type = mimeType, packageName = packageName)
      }
    }

    fun shareText(context: Context, text: String) {
      val sendIntent = Intent()
      sendIntent.setAction(Intent.ACTION_SEND)
      sendIntent.setType("text/plain")
      sendIntent.putExtra(Intent.EXTRA_TEXT, text)
      context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_chooser_title)))
    }
  }
}
