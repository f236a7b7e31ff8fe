/*
 * Home screen fragment built on a view binding. onCreateView inflates the layout and onViewCreated
 * creates an UpdateManager; only when that manager is not ready does it load the ChapterRepository
 * and populate the screen. Populating inserts a HomeCardView into the linear layout, resets and
 * binds six section layouts, and makes the image start another activity. Each resume reloads the
 * repository and posts it to the card and the history layout to refresh them. Pause and resume are
 * forwarded to the update manager, and onDestroy releases the card and the history layout.
 */
package home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseFragment
import callback.ResultCallback
import com.tordanex.android.activities.QuranMainActivity
import com.tordanex.android.activities.reference.ActivityQuranScience
import com.tordanex.android.utils.app.UpdateManager
import app.ui.binding.HomepageBinding
import homecard.HomeCardView
import app.quran.cache.ChapterRepository
import app.resources2.LayoutIds

class HomeFragment2 : BaseFragment() {
    private lateinit var binding: HomepageBinding
    /**
     * Stays null unless populateCard ran, which is skipped when the update manager is ready, so
     * every use goes through a safe call.
     */
    private var card: HomeCardView? = null
    private lateinit var updateManager: UpdateManager

    private fun populateCard(j: ChapterRepository) {
        addCardView(j)

        val cards = arrayOf(
            binding.historyLayout,
            binding.readingLayout,
            binding.duaLayout,
            binding.versesLayout,
            binding.etiquetteLayout,
            binding.prophetsLayout,
        )

        cards.forEach {
            it.reset()
            it.bind(j)
        }

        binding.imageView.visibility = View.VISIBLE
        binding.imageView.clipToOutline = true
        binding.imageView.setOnClickListener{
            // The activity start is deferred until QuranMainActivity.runWhenReady runs the block.
            QuranMainActivity.runWhenReady{
                it.context.startActivity(Intent(it.context, ActivityQuranScience::class.java))
            }
        }
    }

    private fun addCardView(j: ChapterRepository) {
        val mContext = binding.linearLayout.context

        val lastChapterCard = HomeCardView(mContext)
        lastChapterCard.id = LayoutIds.lastChapterCard
        lastChapterCard.bind(j)

        // Index 1 puts the card after the layout's first child; addView throws
        // IndexOutOfBoundsException if the layout holds no child yet.
        binding.linearLayout.addView(lastChapterCard, 1)
        card = lastChapterCard
    }

    override fun shouldRegisterReceiver() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HomepageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        card?.release()
        binding.historyLayout.release()

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        updateManager.pause()
    }

    override fun onResume() {
        super.onResume()
        updateManager.resume()

        // The update manager is resumed before this check, so a detached fragment still forwards
        // resume to it but skips the reload.
        val context = context ?: return

        ChapterRepository.load(context, object : ResultCallback<ChapterRepository> {
            private fun bindCard(e: HomeFragment2, j: ChapterRepository) {
                e.card?.bind(j)
            }

            private fun bindHistory(e: HomeFragment2, j: ChapterRepository) {
                e.binding.historyLayout.bind(j)
            }

            override fun onResult(r: ChapterRepository) {
                // post runs each rebind on the view's UI thread; when card is null, only the
                // history layout is refreshed.
                card?.post {
                    bindCard(this@HomeFragment2, r)
                }
                binding.historyLayout.post {
                    bindHistory(this@HomeFragment2, r)
                }
            }
        })
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // onPause and onResume use this lateinit field, and the fragment lifecycle calls them only
        // after this point.
        updateManager = UpdateManager(v.context, binding.frameLayout)

        if (!updateManager.isReady) {
            ChapterRepository.load(v.context, object : ResultCallback<ChapterRepository> {
                override fun onResult(r: ChapterRepository) {
                    populateCard(r)
                }
            })
        }
    }
}
