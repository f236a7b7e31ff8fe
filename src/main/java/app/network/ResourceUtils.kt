package app.network

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import androidx.annotation.StringRes
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

object ResourceUtils {

    @JvmStatic
    fun bitmapToStream(bitmap: Bitmap): InputStream {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so quality 100 has no effect. The whole image is held in memory.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return ByteArrayInputStream(stream.toByteArray())
    }

    @JvmStatic
    fun localizedResources(context: Context, desiredLocale: Locale): Resources {
        val conf = context.resources.configuration
        // A copy, so the context's own configuration is left unchanged.
        val localeConf = Configuration(conf)
        localeConf.setLocale(desiredLocale)
        val localizedContext = context.createConfigurationContext(localeConf)
        return localizedContext.resources
    }

    @JvmStatic
    fun getLocalizedString(context: Context, @StringRes resId: Int, locale: Locale): String? {
        return try {
            // Any lookup failure, such as an unknown id, returns null instead of throwing.
            localizedResources(context, locale).getString(resId)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the entire contents of an asset file into a String.
     *
     * @param context  The application/activity Context (used to open assets)
     * @param filename The name of the asset file
     * @return The file content as a String, or an empty string if an I/O error occurs
     */
    @JvmStatic
    fun readAssetText(context: Context, filename: String): String {
        var text = ""
        try {
            context.assets.open(filename).use { inputStream ->
                ByteArrayOutputStream().use { output ->
                    val buffer = ByteArray(1024)
                    var length: Int

                    while (inputStream.read(buffer).also { length = it } != -1) {
                        output.write(buffer, 0, length)
                    }

                    // Decodes with the platform default charset.
                    text = output.toString()
                }
            }
        } catch (e: IOException) {
            // text is only assigned after a full read, so a failed read returns "" rather than
            // partial content.
            e.printStackTrace()
        }
        return text
    }
}
