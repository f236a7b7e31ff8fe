/*
 * Downloads one adhan audio file into the app's private files directory under adhan/ and records
 * where it was saved. FileDownloader runs the queued request and its callback does the
 * bookkeeping. On success it rewrites the stored adhan list in SettingsPrefs and then passes the
 * path to the optional hook. On error it only logs, so neither the stored list nor the hook is
 * touched.
 */
package app.prefs

import downloader.DownloadCallback
import downloader.DownloadError
import downloader.FileDownloader
import android.content.Context
import android.util.Log
import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel

object AdhanDownloader {


    /** [onDownloaded], when given, gets the stored path once the file is saved. */
    fun downloadAdhan(
        context: Context, prefHelper: SettingsPrefs, adhanModel: AdhanModel,
        onDownloaded: ((String) -> Unit)? = null
    ) {
        val uri = adhanModel.downloadUrl
        val destinationPath = context.filesDir.absolutePath + "/adhan/"
        val fileName = adhanModel.fileName + ".mp3"

        FileDownloader.download(uri, destinationPath, fileName).build()
            .enqueue(object : DownloadCallback {

                override fun onError(error: DownloadError?) {
                    Log.e("DownloadHelperLog", "onError: error:${error?.message}")
                }

                override fun onDownloadComplete() {
                    // Built from the same parts as destinationPath and fileName, so it points at
                    // the file just written.
                    val downloadedPath = context.filesDir.absolutePath + "/adhan/" + adhanModel.fileName + ".mp3"
                    Log.d(
                        "DownloadHelperLog",
                        "onDownloadComplete: successfully downloadedPath:$downloadedPath"
                    )

                    val allAdhanModels = prefHelper.allAdhanModels
                    val newAdhanPrefs =
                        allAdhanModels?.map {
                            // Entries are matched by downloadUrl, not by id: every stored model
                            // with this URL gets the new path, and the rest keep their old one.
                            val path =
                                if (it.downloadUrl == adhanModel.downloadUrl) downloadedPath else {
                                    it.downloadedPath
                                }
                            AdhanModel(
                                it.id,
                                it.name,
                                it.downloadUrl,
                                path
                            )
                        }
                    // When no list was stored, map yields null and that null is written back
                    // unchanged.
                    prefHelper.allAdhanModels = newAdhanPrefs ?: allAdhanModels

                    Log.d(
                        "DownloadHelperLog",
                        "onDownloadComplete: prefHelper.allAdhanModels:${prefHelper.allAdhanModels}"
                    )
                    onDownloaded?.invoke(downloadedPath)
                }

            })
    }
}
