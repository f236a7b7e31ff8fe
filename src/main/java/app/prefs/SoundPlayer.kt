/*
 * Plays a short raw sound and keeps no reference to the player, which releases itself on
 * completion. A failed create plays nothing.
 */
package app.prefs

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

object SoundPlayer {
    fun playSound(context: Context, @RawRes soundId: Int) {
        val player = MediaPlayer.create(context, soundId) ?: return // The sound file in res/raw
        player.setOnCompletionListener { mp: MediaPlayer ->
            mp.reset()
            mp.release()
        }
        player.start()
    }
}
