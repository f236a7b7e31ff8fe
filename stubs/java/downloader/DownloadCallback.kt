/* Stand-in for the download library's listener (see FileDownloader.kt). */
package downloader

interface DownloadCallback {
    fun onDownloadComplete()

    fun onError(error: DownloadError?)
}
