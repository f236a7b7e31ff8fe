/*
 * Plays one audio file at a time from a path on disk, holding a single MediaPlayer that playFile
 * replaces and stop releases.
 */
package app.prefs

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import java.io.File

class FilePlayer(private val context: Context) {
    companion object {
        const val TAG = "PlayerHelperLog"
    }

    private var mediaPlayer: MediaPlayer? = null


    fun stop() {
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
    }

    fun playFile(path: String?) {
        Log.d(TAG, "togglePlayer: path:$path")
        // A null or empty path, or a file that does not exist, is ignored, and any current
        // playback continues.
        if (path.isNullOrEmpty()) {
            Log.e(TAG, "togglePlayer: path is null")
            return
        }
        Log.d(TAG, "togglePlayer: File(path).exists():${File(path).exists()}")
        if (!File(path).exists()) return

        // Each call starts over: the old player is released whether it was playing or not, and a
        // new one plays the file from the beginning.
        if (mediaPlayer?.isPlaying == true) {
            stop()
        } else {
            mediaPlayer?.release()
        }
        mediaPlayer = MediaPlayer()
        val uri = Uri.parse(path)
        if (uri != null) {
            mediaPlayer?.apply {
                setDataSource(context, uri)
                prepareAsync()

                setOnPreparedListener {
                    it.start()
                }
                setOnErrorListener { _, what, extra ->
                    Log.e(
                        TAG,
                        "togglePlayer: mp error: what:$what extra:$extra"
                    )
                    // Returning false leaves the error unhandled; this instance sets no completion
                    // listener, so nothing else runs.
                    false
                }
            }
        }
    }
}
