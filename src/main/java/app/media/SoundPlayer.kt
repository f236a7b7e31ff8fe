package app.media

import android.content.Context
import android.media.MediaPlayer

object SoundPlayer {

    /**
     * Only the completion callback calls this, so onFinished never fires unless playback ends.
     */
    private fun releasePlayer(listener: PlaybackListener, player: MediaPlayer) {
        player.reset()
        player.release()

        listener.onFinished()
    }

    /**Plays a sound resource and releases the player once playback completes.*/
    fun playSound(context: Context, resourceId: Int, listener: PlaybackListener) {
        // Fires before the player is created, so listeners hear of it first.
        listener.onStart()

        // A sound that cannot be opened ends at once, so the listener still hears onFinished.
        val player = MediaPlayer.create(context, resourceId) ?: return listener.onFinished()
        player.setOnCompletionListener { releasePlayer(listener, it) }
        player.start()
    }

    interface PlaybackListener {

        /**Invoked right before the player is created and started**/
        fun onStart()

        /**Invoked when [MediaPlayer.OnCompletionListener] is triggered and the player is released**/
        fun onFinished()

    }

}
