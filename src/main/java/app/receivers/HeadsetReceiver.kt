/*
 * Pauses the recitation service when a headset is unplugged or audio is about to become noisy. On
 * replug it resumes only if the receiver itself caused that pause, which it tracks through the
 * pausedDueToHeadset flag in the service's playback state.
 */
package app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import app.log.Logger
import com.tordanex.android.utils.services.RecitationService

/**
 * Handles All the Audioplug listening.
 */
class HeadsetReceiver(service: RecitationService) : BroadcastReceiver() {
    private val service: RecitationService

    init {
        this.service = service
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_HEADSET_PLUG == intent.action) {
            // The plug state is 0 for unplugged and 1 for plugged; a missing extra gives -1, which
            // reaches the else branch and is only logged.
            val state = intent.getIntExtra("state", -1)
            when (state) {
                0 -> {
                    service.pauseMedia()
                    service.playbackState().setPausedDueToHeadset(true)
                }
                1 -> {
                    // Leaves playback stopped when it was paused for another reason, so plugging
                    // in never restarts audio the user stopped.
                    if (!service.playbackState().isPausedDueToHeadset())
                        return
                    service.playbackState().setPausedDueToHeadset(false)
                    service.playMedia()
                }
                else -> {
                    Logger.log("Headset state: $state")
                    return
                }
            }
        } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
            service.pauseMedia()
            service.playbackState().setPausedDueToHeadset(true)
        }
    }
}
