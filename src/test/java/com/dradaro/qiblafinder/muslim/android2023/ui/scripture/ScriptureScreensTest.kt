/*
 * Drives the scripture screens hosted by MainActivity: the home cards, the daily dua, ayat and
 * hadith pages, their full lists and details, the dua list with its search, and the names list
 * with its recitation player. Each test fills the shared scripture database on a worker thread
 * through start, which only then opens MainScreen. MainActivity's asset seeding therefore sees
 * those tables as filled and fills only the empty ones. Shares are read back from the chooser
 * intent the activity started, and screen text is collected by walking the view tree.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.scripture

import android.app.Application
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.HomeLayoutBinding
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AyatModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.DuaModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.HadithModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureDao
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureDb
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel
import com.dradaro.qiblafinder.muslim.android2023.ui.asma.AsmaListFragment
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.util.Locale
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import testutil.MainScreen
import testutil.waitUntil
import testutil.awaitValue

/** The scripture screens in MainActivity's nav host, over a scripture database filled by each test. */
@RunWith(RobolectricTestRunner::class)
class ScriptureScreensTest {
    /**
     * This is one English dua. Dua 3 below repeats its Arabic in Turkish, so only the language
     * decides which list shows it.
     */
    private val rabbiZidni = DuaModel(1, "رَبِّ زِدْنِي عِلْمًا", "en", "My Lord, increase me in knowledge.")
    private val ayat = AyatModel(2, "Ash-Sharh", 5, "en", "فَإِنَّ مَعَ الْعُسْرِ يُسْرًا", "So truly, with hardship comes ease.")
    private val hadith = HadithModel(1, "en", "Your smile for your brother is charity.", "Jami at-Tirmidhi 1956", "Hadith 1956")
    /**
     * Set by start and closed after each test.
     */
    private lateinit var s: MainScreen

    // The database is one per process and MainActivity seeds whatever table is empty from the assets.
    @Before
    fun clear() {
        // The tables are emptied before each test on a worker thread, which is joined so the next
        // fill cannot race it.
        thread { ScriptureDb.getDatabase(ApplicationProvider.getApplicationContext<Application>()).clearAllTables() }.join()
        // Each test has its own cache folder; FileProvider keeps the first one's for the process.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun close() {
        // A test that fails before start never sets s.
        if (::s.isInitialized) s.close()
    }

    /**
     * The fill runs on a joined worker thread before MainScreen is built, so MainActivity starts
     * with these rows already stored.
     */
    private fun start(fill: ScriptureDao.() -> Unit): MainScreen {
        thread { ScriptureDb.getDatabase(ApplicationProvider.getApplicationContext<Application>()).getDao().fill() }.join()
        return MainScreen().also { s = it }
    }

    /**
     * Two English duas and one Turkish: with an English device language, the list shows 2.
     */
    private fun duaScreen() = start {
        insertDua(rabbiZidni)
        insertDua(DuaModel(2, "بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا", "en", "In Your name, O Allah, I die and I live."))
        insertDua(DuaModel(3, "رَبِّ زِدْنِي عِلْمًا", "tr", "Rabbim, ilmimi artır."))
    }.apply { open(R.id.duaListFragment) }

    /**
     * Looks the id up across the whole activity; a missing view throws.
     */
    private fun <T : View> view(id: Int): T = s.activity.findViewById<T>(id)!!

    /**
     * The row must be laid out; a row that is not yet bound makes the !! throw.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Gathers every TextView's text below root, depth first in child order.
     */
    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first list under [root] (the names list has no id). */
    private fun listIn(root: View): RecyclerView? = root as? RecyclerView
        ?: (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }

    /**
     * Sets the text without submitting. The assertions right after it expect the list to be
     * filtered at once.
     */
    private fun search(query: String) =
        (view<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView).setQuery(query, false)

    /** Runs the main looper until [done] holds (Room and the share run partly on other threads). */

    /** What the last share sheet was opened with. */
    private fun shared(): Intent {
        // Kept across polls, so a chooser found early is not lost when later polls drain more
        // intents.
        var chooser: Intent? = null
        // Other screens started before it (the permission request) are passed over.
        waitUntil("a share sheet opens") {
            // generateSequence pulls started intents until none are left, and non-chooser ones are
            // dropped along the way.
            chooser = chooser ?: generateSequence { shadowOf(s.activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        // The untyped getParcelableExtra is deprecated on newer APIs.
        @Suppress("DEPRECATION")
        return chooser!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun aFirstStartSeedsTheDatabaseFromTheAssets() {
        // An empty fill leaves every table empty, so MainActivity seeds all four: 99 names and
        // five each of duas, hadiths and verses.
        start { }
        val scripture = ViewModelProvider(s.activity)[ScriptureViewModel::class.java]
        assertEquals("Ar-Rahman", awaitValue(scripture.asmaUlHusna) { it.size == 99 }.first { it.id == 1 }.name)
        awaitValue(scripture.duas) { it.size == 5 }
        awaitValue(scripture.hadiths) { it.size == 5 }
        assertEquals("Al-Fatiha", awaitValue(scripture.allAyat) { it.size == 5 }.first { it.id == 1 }.sure_name)
    }

    @Test
    fun aDeviceLanguageWithoutDuasListsTheEnglishOnes() {
        // The default locale is process-wide, so it is restored in finally even if the wait fails.
        val english = Locale.getDefault()
        Locale.setDefault(Locale.GERMAN)
        try {
            duaScreen()
            val list = view<RecyclerView>(R.id.recyclerView)
            // German has no duas, so the two English ones are listed.
            waitUntil("the English duas are listed") { list.adapter?.itemCount == 2 }
        } finally {
            Locale.setDefault(english)
        }
    }

    @Test
    fun duasListTheSeededDuasAndOneSharesItsText() {
        duaScreen()
        val list = view<RecyclerView>(R.id.recyclerView)
        // A childCount of 2 waits until both rows are laid out, which row(0) needs.
        waitUntil("the device language's duas are listed") { list.adapter?.itemCount == 2 && list.childCount == 2 }
        assertTrue(texts(list.row(0)).contains(rabbiZidni.content))

        list.row(0).performClick()
        s.idle()
        assertEquals(R.id.duaDetailFragment, s.nav.currentDestination?.id)
        assertEquals(rabbiZidni.arabic, view<TextView>(R.id.titleText).text)
        // The title's parent is the card that gets shared.
        val card = view<TextView>(R.id.titleText).parent as View
        // The card goes along as a picture, so it must be laid out before the click.
        waitUntil("the dua is on screen") { card.isLaidOut }
        card.performClick()
        val shared = shared()
        // The shared text is the Arabic, the translation and a fixed tag line, each separated by a
        // blank line.
        assertEquals("${rabbiZidni.arabic}\n\n${rabbiZidni.content}\n\nShared from Prayer Times", shared.getStringExtra(Intent.EXTRA_TEXT))
        // The card goes along as a picture.
        assertEquals("image/*", shared.type)
        assertTrue(shared.hasExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun aSearchThatMatchesNothingLeavesTheListEmpty() {
        duaScreen()
        val list = view<RecyclerView>(R.id.recyclerView)
        waitUntil("duas are listed") { list.adapter?.itemCount == 2 }
        search("NIGHT")
        // NIGHT is in no English dua. LORD matches only "My Lord…", so the match ignores case.
        assertEquals(0, list.adapter!!.itemCount)
        search("LORD")
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun theNamesListPlaysTheRecitationAndOpensADetail() {
        // Every media file reports a 5000 ms duration and no preparation delay, so the recitation
        // can start under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        // MainActivity fills the names from the assets.
        start { }.open(R.id.asmaListFragment)
        val list = listIn(s.current.requireView())!!
        // More than one child means rows are laid out, so row(1) can be found later.
        waitUntil("the 99 names are listed") { list.adapter?.itemCount == 99 && list.childCount > 1 }

        val play = view<ImageView>(R.id.controlImage)
        fun icon() = shadowOf(play.drawable).createdFromResId
        play.performClick()
        assertEquals(R.drawable.ic_pause, icon())
        // A second tap pauses only because the recitation is playing.
        play.performClick()
        assertEquals(R.drawable.ic_play, icon())

        // The recitation's position picks the nearest name's start time: 13300 ms is nearest to the
        // second name's 13221 ms, so its row lights up; the time reads in minutes and seconds.
        // (Paused, the screen has let go of its player, whose own position reports stop.)
        val screen = s.current as AsmaListFragment
        // Pausing the activity makes the screen let go of its player, so only the direct calls
        // below move the position and progress.
        s.controller.pause()
        s.idle()
        // Calls the fragment's position and progress callbacks directly.
        screen.onPositionChanged(13300)
        screen.onProgressUpdated(75500, 161000)
        waitUntil("the second name is highlighted") { (list.row(1).background as ColorDrawable).color == s.activity.getColor(R.color.asma_selected) }
        assertEquals(s.activity.getColor(R.color.asma_unselected), (list.row(0).background as ColorDrawable).color)
        // 75500 ms is 1 minute 15.5 seconds. The half second is dropped, giving 01:15.
        assertEquals("01:15", view<TextView>(R.id.seekText).text)

        // The activity is resumed again so the row click can navigate.
        s.controller.resume()
        list.row(1).performClick()
        s.idle()
        assertEquals(R.id.asmaDetailFragment, s.nav.currentDestination?.id)
        // Row 1 is the second name, Ar-Rahim.
        waitUntil("the name's detail shows") { texts(s.current.requireView()).containsAll(listOf("Ar-Rahim", "The Most Merciful")) }
    }

    @Test
    fun dailyAyatAndHadithShowAndAllOpensTheListAndItsDetail() {
        start { insertAyat(ayat); insertHadith(hadith) }
        val viewModel = ViewModelProvider(s.activity)[ScriptureViewModel::class.java]
        // Both daily items must be loaded before their page opens, because the text checks below
        // run without waiting.
        awaitValue(viewModel.dailyAyat) { it != null }
        awaitValue(viewModel.dailyHadith) { it != null }

        // The nav argument scriptureEnumName picks which daily item the page shows.
        s.open(R.id.scriptureDailyFragment, bundleOf("scriptureEnumName" to "AYAT"))
        assertEquals(ayat.arabic, view<TextView>(R.id.titleText).text)
        assertEquals(ayat.content, view<TextView>(R.id.subtitleText).text)

        s.open(R.id.scriptureDailyFragment, bundleOf("scriptureEnumName" to "HADITH"))
        assertEquals(hadith.hadith, view<TextView>(R.id.subtitleText).text)
        assertEquals(hadith.reference, view<TextView>(R.id.summaryText).text)

        // hintText is the page's "all" link; from the hadith page it opens the full list.
        view<View>(R.id.hintText).performClick()
        s.idle()
        assertEquals(R.id.scriptureAllFragment, s.nav.currentDestination?.id)
        val list = view<RecyclerView>(R.id.panelList)
        // A childCount of 1 waits for the row to be laid out before it is clicked.
        waitUntil("the hadith are listed") { list.adapter?.itemCount == 1 && list.childCount == 1 }

        list.row(0).performClick()
        s.idle()
        assertEquals(R.id.scriptureDetailFragment, s.nav.currentDestination?.id)
        assertEquals(hadith.hadith, view<TextView>(R.id.subtitleText).text)
        // Tapping the detail's content shares the hadith text alone, followed by the tag line.
        view<View>(R.id.scrollContentLayout).performClick()
        assertEquals("${hadith.hadith}\n\nShared from Prayer Times", shared().getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theDailyDuasAllOpensTheDuaList() {
        start { insertDua(rabbiZidni) }
        awaitValue(ViewModelProvider(s.activity)[ScriptureViewModel::class.java].dailyDua) { it != null }
        s.open(R.id.scriptureDailyFragment, bundleOf("scriptureEnumName" to "DUA"))
        assertEquals(rabbiZidni.arabic, view<TextView>(R.id.titleText).text)
        view<View>(R.id.hintText).performClick()
        s.idle()
        // For duas, the all link goes to the dua list rather than to scriptureAllFragment.
        assertEquals(R.id.duaListFragment, s.nav.currentDestination?.id)
    }

    @Test
    fun theVerseListSearchesSuraNamesAndOpensAVerseWithItsNumber() {
        start {
            insertAyat(AyatModel(1, "Al-Fatiha", 1, "en", "بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ", "In the name of Allah, the Most Gracious, the Most Merciful."))
            insertAyat(ayat)
        }.open(R.id.scriptureAllFragment, bundleOf("scriptureEnumName" to "AYAT"))
        val list = view<RecyclerView>(R.id.panelList)
        waitUntil("the verses are listed") { list.adapter?.itemCount == 2 }
        // The lowercase "sharh" finds the verse by its sura name, Ash-Sharh.
        search("sharh")
        waitUntil("one verse is left") { list.adapter?.itemCount == 1 && list.childCount == 1 }

        list.row(0).performClick()
        s.idle()
        assertEquals(R.id.scriptureDetailFragment, s.nav.currentDestination?.id)
        // The detail labels the verse number and the sura name.
        assertEquals("Verse: 5", view<TextView>(R.id.valueText).text)
        assertEquals("Surah: Ash-Sharh", view<TextView>(R.id.summaryText).text)
    }

    @Test
    fun homesDuaCardShowsTheDuaThatIsStoredAfterTheAyat() {
        // As on a first start, the ayat is there before MainActivity seeds the duas.
        start { insertAyat(ayat) }
        val home = DataBindingUtil.getBinding<HomeLayoutBinding>(s.current.requireView())!!
        waitUntil("the ayat card shows the day's verse") { texts(home.layoutAyat.root).contains(ayat.arabic) }
        // The dua table was left empty, so this dua comes from the asset seeding that follows the
        // ayat.
        val dua = awaitValue(ViewModelProvider(s.activity)[ScriptureViewModel::class.java].dailyDua) { it != null }!!
        waitUntil("the dua card shows the day's dua") { texts(home.layoutDua.root).containsAll(listOf(dua.arabic, dua.content)) }
        // No card may render a missing field as the text "null".
        assertTrue(listOf(home.layoutDua, home.layoutHadith, home.layoutAyat).none { texts(it.root).contains("null") })
    }

    @Test
    fun homesDailyCardsShowTheDaysItemsAndShareAndReadThem() {
        start { insertAyat(ayat) }
        // The names table is empty too, so the day's name comes from the assets.
        val asma = awaitValue(ViewModelProvider(s.activity)[ScriptureViewModel::class.java].dailyAsma) { it != null }!!
        val home = DataBindingUtil.getBinding<HomeLayoutBinding>(s.current.requireView())!!
        waitUntil("the ayat card shows the day's verse") {
            texts(home.layoutAyat.root).containsAll(listOf(ayat.arabic, ayat.content, ayat.sure_name))
        }
        waitUntil("the names card shows the day's name") { texts(home.layoutAsma.root).containsAll(listOf(asma.arabic, asma.name)) }

        home.layoutAyat.textShare.performClick()
        // The ayat share is the translation, a blank line, then the sura name and verse number
        // joined by ---.
        assertEquals("${ayat.content}\n\n${ayat.sure_name}---${ayat.ayat_no}", shared().getStringExtra(Intent.EXTRA_TEXT))
        // Read opens the daily ayat page.
        home.layoutAyat.textRead.performClick()
        s.idle()
        assertEquals(R.id.scriptureDailyFragment, s.nav.currentDestination?.id)
        assertEquals(ayat.content, view<TextView>(R.id.subtitleText).text)
    }
}
