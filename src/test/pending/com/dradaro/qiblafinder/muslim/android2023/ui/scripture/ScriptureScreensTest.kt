package com.dradaro.qiblafinder.muslim.android2023.ui.scripture

import android.app.Application
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AyatModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.DuaModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.HadithModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel
import com.dradaro.qiblafinder.muslim.android2023.ui.asma.AsmaListFragment
import androidx.test.core.app.ApplicationProvider
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureDb
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import testutil.awaitValue

@RunWith(RobolectricTestRunner::class)
class ScriptureScreensTest {
    private val rabbiZidni = DuaModel(1, "رَبِّ زِدْنِي عِلْمًا", "en", "My Lord, increase me in knowledge.")

    private fun duaScreen() = ScriptureHost {
        insertDua(rabbiZidni)
        insertDua(DuaModel(2, "بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا", "en", "In Your name, O Allah, I die and I live."))
        insertDua(DuaModel(3, "رَبِّ زِدْنِي عِلْمًا", "tr", "Rabbim, ilmimi artır."))
    }.open(R.id.duaListFragment)

    // The database is one per process: each test leaves it empty for the next.
    @After
    fun clear() = thread { ScriptureDb.getDatabase(ApplicationProvider.getApplicationContext<Application>()).clearAllTables() }.join()

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun duasListTheSeededDuasAndOneSharesItsText() {
        val host = duaScreen()
        val list = host.view<RecyclerView>(R.id.recyclerView)
        host.waitFor("the device language's duas are listed") { list.adapter?.itemCount == 2 && list.childCount == 2 }
        assertTrue(host.texts(list.row(0)).contains(rabbiZidni.content))

        list.row(0).performClick()
        host.idle()
        assertEquals(R.id.duaDetailFragment, host.nav.currentDestination?.id)
        assertEquals(rabbiZidni.arabic, host.view<TextView>(R.id.titleText).text)
        val card = host.view<TextView>(R.id.titleText).parent as View
        host.waitFor("the dua is on screen") { card.isLaidOut }
        card.performClick()
        val shared = host.shared()
        assertEquals("${rabbiZidni.arabic}\n\n${rabbiZidni.content}\n\nShared from Prayer Times", shared.getStringExtra(Intent.EXTRA_TEXT))
        // The card goes along as a picture.
        assertEquals("image/*", shared.type)
        assertTrue(shared.hasExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun aSearchThatMatchesNothingLeavesTheListEmpty() {
        val host = duaScreen()
        val list = host.view<RecyclerView>(R.id.recyclerView)
        host.waitFor("duas are listed") { list.adapter?.itemCount == 2 }
        val search = host.first(Toolbar::class.java)!!.menu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery("NIGHT", false)
        assertEquals(0, list.adapter!!.itemCount)
        search.setQuery("LORD", false)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun theNamesListOpensADetailAndPlaysTheRecitation() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val host = ScriptureHost {
            insertAsmaUlHusna(AsmaUlHusnaModel(1, "الرحمن", "Ar-Rahman", "The Most Gracious", emptyMap()))
            insertAsmaUlHusna(AsmaUlHusnaModel(2, "الرحيم", "Ar-Rahim", "The Most Merciful", mapOf("tr" to "Esirgeyen")))
        }.open(R.id.asmaListFragment)
        val list = host.first(RecyclerView::class.java)!!
        host.waitFor("the names are listed") { list.adapter?.itemCount == 2 && list.childCount == 2 }

        val play = host.view<View>(R.id.controlImage)
        fun icon() = shadowOf((play as android.widget.ImageView).drawable).createdFromResId
        play.performClick()
        assertEquals(R.drawable.ic_pause, icon())
        // A second tap pauses only because the recitation is playing.
        play.performClick()
        assertEquals(R.drawable.ic_play, icon())

        // The recitation's position picks the nearest name's start time: 13300 ms is nearest to the
        // second name's 13221 ms, so its row lights up; the time reads in minutes and seconds.
        // (Paused, the screen has let go of its player, whose own position reports stop.)
        val screen = host.screen() as AsmaListFragment
        host.pause()
        screen.onPositionChanged(13300)
        screen.onProgressUpdated(75500, 161000)
        host.waitFor("the second name is highlighted") { (list.row(1).background as ColorDrawable).color == host.activity.getColor(R.color.asma_selected) }
        assertEquals(host.activity.getColor(R.color.asma_unselected), (list.row(0).background as ColorDrawable).color)
        assertEquals("01:15", host.view<TextView>(R.id.seekText).text)

        list.row(1).performClick()
        host.idle()
        assertEquals(R.id.asmaDetailFragment, host.nav.currentDestination?.id)
        // No Turkish on this device: the meaning is the English one.
        host.waitFor("the name's detail shows") { host.texts(host.activity.window.decorView).containsAll(listOf("Ar-Rahim", "The Most Merciful")) }
    }

    @Test
    fun dailyAyatAndHadithShowAndAllOpensTheListAndItsDetail() {
        val ayat = AyatModel(1, "Ash-Sharh", 5, "en", "فَإِنَّ مَعَ الْعُسْرِ يُسْرًا", "So truly, with hardship comes ease.")
        val hadith = HadithModel(1, "en", "Your smile for your brother is charity.", "Jami at-Tirmidhi 1956", "Hadith 1956")
        val host = ScriptureHost { insertAyat(ayat); insertHadith(hadith) }
        val viewModel = ViewModelProvider(host.activity)[ScriptureViewModel::class.java]
        awaitValue(viewModel.dailyAyat) { it != null }
        awaitValue(viewModel.dailyHadith) { it != null }

        host.open(R.id.scriptureDailyFragment, bundleOf("scriptureEnumName" to "AYAT"))
        assertEquals(ayat.arabic, host.view<TextView>(R.id.titleText).text)
        assertEquals(ayat.content, host.view<TextView>(R.id.subtitleText).text)

        host.nav.navigate(R.id.scriptureDailyFragment, bundleOf("scriptureEnumName" to "HADITH"))
        host.idle()
        assertEquals(hadith.hadith, host.view<TextView>(R.id.subtitleText).text)
        assertEquals(hadith.reference, host.view<TextView>(R.id.summaryText).text)

        host.view<View>(R.id.hintText).performClick()
        host.idle()
        assertEquals(R.id.scriptureAllFragment, host.nav.currentDestination?.id)
        val list = host.view<RecyclerView>(R.id.panelList)
        host.waitFor("the hadith are listed") { list.adapter?.itemCount == 1 && list.childCount == 1 }

        list.row(0).performClick()
        host.idle()
        assertEquals(R.id.scriptureDetailFragment, host.nav.currentDestination?.id)
        assertEquals(hadith.hadith, host.view<TextView>(R.id.subtitleText).text)
        host.view<View>(R.id.scrollContentLayout).performClick()
        assertEquals("${hadith.hadith}\n\nShared from Prayer Times", host.shared().getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theDailyDuasAllOpensTheDuaList() {
        val host = ScriptureHost { insertDua(rabbiZidni) }
        awaitValue(ViewModelProvider(host.activity)[ScriptureViewModel::class.java].dailyDua) { it != null }
        host.open(R.id.scriptureDailyFragment, bundleOf("scriptureEnumName" to "DUA"))
        assertEquals(rabbiZidni.arabic, host.view<TextView>(R.id.titleText).text)
        host.view<View>(R.id.hintText).performClick()
        host.idle()
        assertEquals(R.id.duaListFragment, host.nav.currentDestination?.id)
    }

    @Test
    fun theVerseListSearchesSuraNamesAndOpensAVerseWithItsNumber() {
        val host = ScriptureHost {
            insertAyat(AyatModel(1, "Al-Fatiha", 1, "en", "بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ", "In the name of Allah, the Most Gracious, the Most Merciful."))
            insertAyat(AyatModel(2, "Ash-Sharh", 5, "en", "فَإِنَّ مَعَ الْعُسْرِ يُسْرًا", "So truly, with hardship comes ease."))
        }.open(R.id.scriptureAllFragment, bundleOf("scriptureEnumName" to "AYAT"))
        val list = host.view<RecyclerView>(R.id.panelList)
        host.waitFor("the verses are listed") { list.adapter?.itemCount == 2 }
        val search = host.first(Toolbar::class.java)!!.menu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery("sharh", false)
        host.waitFor("one verse is left") { list.adapter?.itemCount == 1 && list.childCount == 1 }

        list.row(0).performClick()
        host.idle()
        assertEquals(R.id.scriptureDetailFragment, host.nav.currentDestination?.id)
        assertEquals("Verse: 5", host.view<TextView>(R.id.valueText).text)
        assertEquals("Surah: Ash-Sharh", host.view<TextView>(R.id.summaryText).text)
    }
}
