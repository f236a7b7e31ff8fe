/* Stand-in for the download library's error (see FileDownloader.kt). */
package downloader

class DownloadError(val message: String?)
