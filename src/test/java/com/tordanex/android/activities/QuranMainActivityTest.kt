/*
 * Tests the Quran part under Robolectric: reaching QuranMainActivity from the main app's home, its
 * list of 114 chapters, opening the reader, the read history, favourites, and the science page
 * reached through a QuranConfiguration passed in the intent. Tests that open the main app keep
 * their MainScreen in the main field, so the @After method can close it and allow the module
 * dialog again even after a failed assertion. RecyclerViews are measured and laid out by hand so
 * their view holders exist, and text is read by walking the view tree.
 */
package com.tordanex.android.activities

import android.Manifest
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.ItemDetailBinding
import app.info.InfoDialogFragment
import app.info.ModuleFlags
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.prefs.CityPrefs
import com.tordanex.android.QuranConfiguration
import com.tordanex.android.activities.reference.ActivityQuranScience
import com.tordanex.android.views.BoldHeader
import com.tordanex.android.views.homepage.ReadHistoryLayout
import navigation.ChapterNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import res.R
import testutil.MainScreen
import testutil.tapHomeCategory
import widgets.ChapterCardView
import ya.QuranLauncher

@RunWith(RobolectricTestRunner::class)
class QuranMainActivityTest {
    /**
     * Lays the list out at 1080 by 4000 px so the first rows get bound;
     * findViewHolderForAdapterPosition returns null for rows that have not been laid out.
     */
    private fun chapterList(activity: QuranMainActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.chapterList)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /**
     * Collects the text of every TextView under the card, depth first in child order, so
     * assertions compare the strings in layout order.
     */
    private fun texts(card: ChapterCardView): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: android.view.View) {
            if (v is TextView) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(card)
        return out
    }

    @Test
    fun quranEntryOfTheMainAppShowsHomeAndTheChaptersOfTheDataFile() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // tapHomeCategory returns the intent the home tile started; storing the screen in main
        // lets closeMainApp close it.
        val started = MainScreen().also { this.main = it }.tapHomeCategory("quran")!!
        assertEquals(QuranMainActivity::class.java.name, started.component!!.className)
        assertTrue(started.getSerializableExtra("quran_configure") is QuranLauncher)

        // The activity is built from the intent the main app produced, as the system would start
        // it.
        val activity = Robolectric.buildActivity(QuranMainActivity::class.java, started).setup().get()
        assertNotNull(activity.findViewById<ReadHistoryLayout>(R.id.readHistory))
        val list = chapterList(activity)
        // The data file is expected to give all 114 chapters.
        assertEquals(114, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView as ChapterCardView
        // The first card's texts in tree order: number, name and verse count.
        assertEquals(listOf("1", "Al-Fatihah", "7 verses"), texts(first))
        // The intent must resolve to an activity in the manifest, or a real start would fail.
        assertTrue(app.packageManager.queryIntentActivities(started, 0).isNotEmpty())
    }

    @Test
    fun moduleDialogOnTheMainAppsHomeOpensTheReader() = moduleDialogOpensTheReader(rotate = false)

    @Test
    fun afterARotationOneModuleDialogShowsAndOpensTheReader() = moduleDialogOpensTheReader(rotate = true)

    /**
     * Dismisses the overlay question shown at start, optionally recreates the activity as a
     * rotation does, then expects exactly one InfoDialogFragment whose subtitle starts the Quran
     * activity. single() fails on zero or on two dialogs, which is how the rotation case checks
     * that recreating the activity adds no second dialog.
     */
    private fun moduleDialogOpensTheReader(rotate: Boolean) {
        // Grants the notification permission before the screen opens, so the start runs as for a
        // user who has already allowed it.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = MainScreen().also { this.main = it }
        // The start's overlay question comes first; "not now" lets the start go on to the dialog.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        main.idle()
        // recreate() destroys and rebuilds the activity as a configuration change does, and the
        // fragment manager restores the fragments it held.
        if (rotate) main.controller.recreate().also { main.idle() }
        val dialog = main.activity.supportFragmentManager.fragments.filterIsInstance<InfoDialogFragment>().single()
        DataBindingUtil.findBinding<ItemDetailBinding>(dialog.requireView())!!.subtitleText.performClick()
        main.idle()
        // The start is recorded on the main activity's own shadow, not on the application's.
        val started = shadowOf(main.activity).nextStartedActivity
        assertEquals(QuranMainActivity::class.java.name, started.component!!.className)
        assertTrue(started.getSerializableExtra("quran_configure") is QuranLauncher)
    }

    /**
     * Set only by tests that open the main app; left null otherwise, so closeMainApp skips close.
     */
    private var main: MainScreen? = null

    @After
    fun closeMainApp() {
        main?.close()
        // Reset after every test, so each test begins with the dialog allowed whatever the
        // previous one did.
        ModuleFlags.setDialogAllowed(true)
    }

    @Test
    fun tappingAChapterOpensTheReaderAndAddsItToTheHistory() {
        val activity = Robolectric.buildActivity(QuranMainActivity::class.java).setup().get()
        // Position 17 is the 18th chapter, so the intent must carry 18: the chapter extra counts
        // from one.
        chapterList(activity).findViewHolderForAdapterPosition(17)!!.itemView.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityReader::class.java.name, intent.component!!.className)
        // The default 0 makes a missing extra fail the assertion.
        assertEquals(18, intent.getIntExtra(ChapterNavigator.EXTRA_CHAPTER, 0))

        val reader = Robolectric.buildActivity(ActivityReader::class.java, intent).setup().get()
        val bar = reader.findViewById<BoldHeader>(R.id.readerBar)!!
        assertTrue(texts2(bar).contains("18. Al-Kahf"))
        val verses = reader.findViewById<RecyclerView>(R.id.readerList)!!
        // Chapter 18 is expected to list 110 verses.
        assertEquals(110, verses.adapter!!.itemCount)
        verses.measure(0, 0)
        verses.layout(0, 0, 1080, 4000)
        // The first row shows the verse number, a dot and the verse text.
        assertEquals("1. ٱلۡحَمۡدُ لِلَّهِ ٱلَّذِيٓ أَنزَلَ عَلَىٰ عَبۡدِهِ ٱلۡكِتَٰبَ وَلَمۡ يَجۡعَل لَّهُۥ عِوَجَاۜ",
            (verses.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())

        // Back on the home, the history shows the chapter.
        val home = Robolectric.buildActivity(QuranMainActivity::class.java).setup().get()
        val history = home.findViewById<ReadHistoryLayout>(R.id.readHistory)!!
        // The history's second child holds the last chapter read.
        assertEquals("18. Al-Kahf", (history.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun favouriteButtonTogglesTheChapter() {
        val activity = Robolectric.buildActivity(QuranMainActivity::class.java).setup().get()
        // Position 1 is chapter 2, the number the favourite check below uses.
        val card = chapterList(activity).findViewHolderForAdapterPosition(1)!!.itemView as ChapterCardView
        // The favourite button is the card's third child.
        val favorite = card.getChildAt(2)
        favorite.performClick()
        // CityPrefs holds the favourites: the first click adds chapter 2 and the second removes
        // it.
        assertTrue(CityPrefs.contains(activity, 2))
        favorite.performClick()
        assertFalse(CityPrefs.contains(activity, 2))
    }

    @Test
    fun homeImageOpensQuranScienceThroughTheConfiguration() {
        val ran = mutableListOf<Boolean>()
        // Records each showAd flag and runs the action at once, so the activity start can be
        // checked without waiting.
        val config = object : QuranConfiguration {
            override fun execute(runnable: Runnable, showAd: Boolean) {
                ran += showAd
                runnable.run()
            }
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), QuranMainActivity::class.java)
            .putExtra("quran_configure", config)
        val activity = Robolectric.buildActivity(QuranMainActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.imageView)!!.performClick()
        // Exactly one execute call, asking for an ad.
        assertEquals(listOf(true), ran)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityQuranScience::class.java.name, started.component!!.className)
        val science = Robolectric.buildActivity(ActivityQuranScience::class.java, started).setup().get()
        assertTrue(texts2(science.findViewById(R.id.header)!!).contains("Quran sciences"))
    }

    /**
     * Same depth-first walk as texts, but over any view.
     */
    private fun texts2(v: android.view.View): List<String> {
        val out = mutableListOf<String>()
        fun walk(x: android.view.View) {
            if (x is TextView) out += x.text.toString()
            if (x is android.view.ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out
    }
}
