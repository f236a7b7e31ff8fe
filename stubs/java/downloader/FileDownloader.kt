/*
 * Stand-in for the file-download library that AdhanDownloader calls (no served package has this
 * API): a small working downloader that hands the transfer on to OkHttp. Only the members the app
 * calls are here.
 */
package downloader

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

object FileDownloader {
    private val client by lazy { OkHttpClient() }

    /** Describes a download of [url] into the file [fileName] of the folder [dirPath]. */
    fun download(url: String, dirPath: String, fileName: String) = RequestBuilder(url, dirPath, fileName)

    class RequestBuilder(private val url: String, private val dirPath: String, private val fileName: String) {
        fun build() = DownloadRequest(url, File(dirPath, fileName))
    }

    class DownloadRequest(private val url: String, private val target: File) {
        /**
         * Downloads on OkHttp's thread. The file is written under a temporary name and renamed
         * when complete, so a failed download leaves no partial file under the target name.
         */
        fun enqueue(callback: DownloadCallback) {
            client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    callback.onError(DownloadError(e.message))
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        if (!it.isSuccessful) {
                            callback.onError(DownloadError("HTTP ${it.code}"))
                            return
                        }
                        try {
                            target.parentFile?.mkdirs()
                            val part = File(target.path + ".part")
                            part.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                            if (!part.renameTo(target)) throw IOException("cannot write $target")
                        } catch (e: IOException) {
                            callback.onError(DownloadError(e.message))
                            return
                        }
                    }
                    callback.onDownloadComplete()
                }
            })
        }
    }
}
