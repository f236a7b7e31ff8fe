/*
 * Plays one recitation audio file next to a list of entries and keeps the two in step. The player
 * reports back through the PlaybackListener callbacks. onPositionChanged maps each position to the
 * nearest entry in startTimes, highlights that entry and scrolls to it. onProgressUpdated drives
 * the seek bar and the elapsed-time label. The seek bar and the play/pause icon send user actions
 * back to the player. The player is built in onViewCreated, released in onPause and before
 * navigating to a detail screen, and rebuilt in onResume only when playerReleased shows it was
 * released.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.asma

import res.R
import app.databinding.ScriptureListBinding
import asma.AsmaAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.prefs.AdhanPlayer
import app.util.runIfDestinationMatches
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel
import java.util.Locale

class AsmaListFragment : Fragment(R.layout.scripture_list),
    AdhanPlayer.PlaybackListener {
    private val viewModel: ScriptureViewModel by viewModels()
    private lateinit var binding: ScriptureListBinding
    private lateinit var mediaPlayerHelper: AdhanPlayer
    /**
     * Index of the highlighted entry. It starts at 0, so position reports near the first entry
     * trigger no adapter or scroll call.
     */
    private var selectedKey: Int = 0
    /**
     * onResume checks this flag so it does not rebuild a player on the first resume, because
     * onViewCreated has already built one.
     */
    private var playerReleased = false

    private lateinit var asmaulHusnaAdapter: AsmaAdapter

    companion object {

        /**
         * Asks the player whether it is playing, then shows the icon for what the next tap will
         * do: pause while playing, play while paused.
         */
        private fun AsmaListFragment.onPlayPauseClick(view: View) {
            if (mediaPlayerHelper.isPlaying) {
                mediaPlayerHelper.pausePlayback()
                binding.iconView.setImageResource(R.drawable.ic_play)

            } else {
                mediaPlayerHelper.resumePlayback()
                binding.iconView.setImageResource(R.drawable.ic_pause)

            }

        }

        private fun AsmaListFragment.onHusnaClick(husna: AsmaUlHusnaModel) {
            runIfDestinationMatches(R.id.asmaListFragment) {
                navigateToDetail(husna)
            }
        }

        /**
         * Releases the player before navigating so the recitation stops when the detail screen
         * opens.
         */
        private fun AsmaListFragment.navigateToDetail(model: AsmaUlHusnaModel) {
            mediaPlayerHelper.release()
            val directions = AsmaListFragmentDirections.actionAsmaListFragmentToAsmaDetailFragment(model)
            findNavController().navigate(directions)

        }

    }

    // Playback position in milliseconds at which each list item starts in the recitation audio
    private val startTimes = mapOf(
        0 to 12000,
        1 to 13221,
        2 to 14989,
        3 to 16734,
        4 to 18243,
        5 to 19963,
        6 to 21418,
        7 to 22979,
        8 to 24517,
        9 to 26117,
        10 to 28211,
        11 to 30069,
        12 to 31732,
        13 to 33447,
        14 to 35033,
        15 to 36856,
        16 to 38360,
        17 to 39861,
        18 to 41583,
        19 to 43931,
        20 to 45131,
        21 to 46837,
        22 to 48458,
        23 to 50174,
        24 to 51407,
        25 to 52699,
        26 to 53982,
        27 to 55595,
        28 to 56989,
        29 to 57575,
        30 to 58745,
        31 to 60378,
        32 to 61804,
        33 to 63052,
        34 to 64639,
        35 to 66166,
        36 to 67374,
        37 to 68715,
        38 to 69780,
        39 to 71288,
        40 to 72462,
        41 to 74055,
        42 to 75405,
        43 to 76735,
        44 to 78626,
        45 to 80090,
        46 to 81290,
        47 to 82600,
        48 to 83651,
        49 to 85955,
        50 to 87627,
        51 to 88636,
        52 to 89716,
        53 to 91355,
        54 to 92241,
        55 to 93581,
        56 to 95447,
        57 to 96853,
        58 to 97819,
        59 to 98945,
        60 to 100116,
        61 to 101330,
        62 to 102483,
        63 to 103540,
        64 to 105934,
        65 to 107618,
        66 to 109193,
        67 to 109700,
        68 to 110453,
        69 to 111869,
        70 to 113774,
        71 to 114917,
        72 to 116694,
        73 to 117889,
        74 to 118969,
        75 to 120622,
        76 to 122160,
        77 to 123753,
        78 to 125155,
        79 to 126334,
        80 to 127475,
        81 to 128817,
        82 to 130181,
        83 to 131799,
        84 to 133814,
        85 to 137623,
        86 to 139005,
        87 to 140131,
        88 to 141485,
        89 to 142585,
        90 to 144763,
        91 to 149210,
        92 to 150202,
        93 to 151874,
        94 to 152973,
        95 to 153897,
        96 to 155561,
        97 to 157533,
        98 to 159319,
        99 to 160997


    )



    /**
     * Integer division truncates to whole seconds. For example, 75999 ms gives 75 s, shown as
     * 01:15. Minutes are not capped, so 3600000 ms shows as 60:00.
     */
    private fun formatTime(milliseconds: Int): String {
        val seconds = milliseconds / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, remainingSeconds)
    }

    private fun initMediaPlayer() {

        Log.d("AsmaListFragmentLog", "initMediaPlayer: started")
        playerReleased = false

        activity?.run {

            // Each call creates a new player for the raw recitation resource, registers this
            // fragment for its callbacks, and then starts playback right away.
            mediaPlayerHelper = AdhanPlayer(R.raw.asmaul_husna).also {

                it.setPlaybackListener(this@AsmaListFragment)

                it.startPlayback(this)



            }

            binding.iconView.setOnClickListener {

                onPlayPauseClick(it)

            }

            binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                    // Only touch-driven changes seek. onProgressUpdated also sets the progress,
                    // and seeking on those updates would feed the player's own position back into
                    // it.
                    if (fromUser) {

                        mediaPlayerHelper.seekTo(progress)
                        Log.d("TAG4", "onProgressChanged: progress:$progress")
                    }
                }


                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })

        }
    }

    override fun onPositionChanged(position: Int) {
        // Picks the entry with the nearest start time, not the last one already started. At 13000
        // ms the distance to entry 0 is 1000 and to entry 1 is 221, so entry 1 is chosen just
        // before its start.
        val closestEntry = startTimes.entries.minByOrNull { Math.abs(it.value - position) }

        closestEntry?.key?.let { currentKey ->
            if (currentKey != selectedKey) {
                selectedKey = currentKey
                asmaulHusnaAdapter.setSelectedKey(selectedKey)
                binding.recyclerView.layoutManager?.scrollToPosition(currentKey)
            }
        }
    }


    override fun onProgressUpdated(position: Int, duration: Int) {

        val formattedTime = formatTime(position)

        binding.valueText.text = formattedTime
        // Progress and max are both in milliseconds, the same unit seekTo receives from the seek
        // bar.
        binding.seekBar.progress = position
        binding.seekBar.max = duration

    }

    override fun onPlaybackCompleted() {

        // Resets the bar and shows the play icon, so the next tap on the icon resumes through
        // onPlayPauseClick.
        binding.seekBar.progress = 0
        binding.iconView.setImageResource(R.drawable.ic_play)
    }

    override fun onPause() {
        super.onPause()
        // The player is released on every pause, and a new one is built in onResume.
        mediaPlayerHelper.release()
        playerReleased = true
    }
    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setupActionBar()
        if (playerReleased) {
            // Builds a fresh player to replace the one released in onPause.
            initMediaPlayer()
            binding.iconView.setImageResource(R.drawable.ic_play)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ScriptureListBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
        }



        // Adapter item clicks go to onHusnaClick, which leads to the detail screen.
        asmaulHusnaAdapter = AsmaAdapter { onHusnaClick(it) }.also {
            binding.recyclerView.adapter = it
        }

        // The adapter is assigned before playback starts, so position callbacks find it ready.
        initMediaPlayer()

    }
}
