/*
 * Plays one adhan, from a raw resource when resId is non-zero or else from the path string, and
 * reports progress to a PlaybackListener. startPlayback only creates the prepared MediaPlayer and
 * starts two reporters: a Timer that sends position and duration once a second, and a main-looper
 * Handler loop that sends the position every 50 ms. Sound begins only when resumePlayback calls
 * start, so the usual order is setPlaybackListener, startPlayback, resumePlayback. release tears
 * down the player and both reporters, and it also runs on completion.
 */
package app.prefs

import android.app.Activity
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.Timer
import java.util.TimerTask

class AdhanPlayer(private val resId: Int = 0, private val path: String = "") {
    companion object {
        const val TAG = "MediaPlayerHelperLog"
    }

    private var player: MediaPlayer? = null
    private var timer: Timer? = null
    private var positionHandler: Handler? = null
    private var positionRunnable: Runnable? = null

    private var listener: PlaybackListener? = null
    private var duration: Int = 0
    private var isPaused: Boolean = false

    fun startPlayback(activity: Activity) {
        player = if (resId != 0) {
            MediaPlayer.create(activity, resId)
        } else {
            MediaPlayer.create(activity, Uri.parse(path))
        }

        // Read once here; if MediaPlayer.create returned null, the duration stays 0 and every
        // report gives position 0.
        duration = player?.duration ?: 0

        player?.setOnCompletionListener {
            listener?.onPlaybackCompleted()
            // The listener is told first because release clears it.
            release()
        }

        timer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // The Timer thread hands off to the UI thread and reads the player there, so a
                    // report that arrives after release sees null and sends 0.
                    activity.runOnUiThread {
                        val currentPosition = player?.currentPosition
                        listener?.onProgressUpdated(currentPosition ?: 0, duration)
                    }
                }
            }, 0, 1000)
        }

        // Reports the playback position every 50 ms
        val handler = Handler(Looper.getMainLooper())
        // Reposts itself every 50 ms on the main looper. release removes it.
        val r = object : Runnable {
            override fun run() {
                val currentPosition = player?.currentPosition ?: 0
                activity.runOnUiThread {
                    listener?.onPositionChanged(currentPosition)
                }
                handler.postDelayed(this, 50)
            }
        }
        positionHandler = handler
        positionRunnable = r
        handler.postDelayed(r, 0)
    }

    val isPlaying: Boolean
        get() = player?.isPlaying ?: false

    fun pausePlayback() {
        Log.d(TAG, "pause: started mediaPlayer:" + player)
        if (player != null && player!!.isPlaying) {
            Log.d(TAG, "pause: started inside if")
            player?.pause()
            isPaused = true
        }
        Log.d("TAG", "pause: mediaPlayer?.currentPosition:" + player?.currentPosition)
    }

    fun resumePlayback() {
        Log.d(TAG, "play: started mediaPlayer:" + player)
        if (player != null && !player!!.isPlaying) {
            Log.d(TAG, "play: started inside if isPaused:$isPaused")
            // Both branches call start; the branch only decides whether isPaused has to be
            // cleared.
            if (isPaused) {
                Log.d(TAG, "play: isPaused is true")
                player?.start()
                isPaused = false
            } else {
                Log.d(TAG, "play: isPaused inside else")
                player?.start()
            }
        }
    }

    fun seekTo(position: Int) {
        player?.seekTo(position)
    }

    fun setPlaybackListener(listener: PlaybackListener) {
        this.listener = listener
    }

    fun release() {
        listener = null
        player?.stop()
        player?.release()
        player = null
        timer?.cancel()
        timer?.purge()
        timer = null
        positionRunnable?.let { positionHandler?.removeCallbacks(it) }
        positionRunnable = null
        positionHandler = null
    }

    /**
     * Only onPlaybackCompleted has no body, so a lambda can serve as the listener, and the two
     * progress callbacks default to doing nothing.
     */
    fun interface PlaybackListener {
        fun onPlaybackCompleted()

        fun onProgressUpdated(progress: Int, duration: Int) {
        }

        fun onPositionChanged(position: Int) {
        }
    }
}
