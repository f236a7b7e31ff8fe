/*
 * Drives the Learn Quran activity under Robolectric, opened one of two ways. It is launched as
 * Home's "elif_ba" category launches it, carrying a LearnLauncher, or with a
 * RecordingConfiguration passed directly. Screens are identified by the NavHostFragment
 * controller's current destination. Each click is followed by a one-second idle of the main looper
 * so fragment transactions, pager pages and delayed posts settle. Static counters on
 * LearnMainActivity and RecordingConfiguration are reset before every test, because they outlive
 * test instances.
 */
package com.app.learn_quran

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.io.Serializable
import java.time.Duration
import learnquran.LearnConfiguration
import Y3.LearnLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import testutil.MainScreen
import testutil.tapHomeCategory

@RunWith(RobolectricTestRunner::class)
class LearnMainActivityTest {

    /** The host's configuration as a test sees it: counts the calls and runs each step at once. */
    class RecordingConfiguration : LearnConfiguration {
        /**
         * Counts the call and runs the step at once, so navigation happens within the click.
         */
        override fun post(runnable: Runnable) {
            posts++
            runnable.run()
        }

        /**
         * showAd is not acted on. The step is counted and run at once.
         */
        override fun execute(runnable: Runnable, showAd: Boolean) {
            executes++
            runnable.run()
        }

        /**
         * Kept in the companion so a test can read the counts without a reference to the object
         * the activity received.
         */
        companion object {
            var posts = 0
            var executes = 0
        }
    }

    private lateinit var main: MainScreen
    private lateinit var activity: LearnMainActivity

    @Before
    fun resetCounters() {
        // These counters live on LearnMainActivity's class and would otherwise carry values over
        // from earlier tests.
        LearnMainActivity.suspendCount = 0
        LearnMainActivity.interstitialCount = 0
        LearnMainActivity.brineLioClickCount = 0
        LearnMainActivity.counter = 0
        RecordingConfiguration.posts = 0
        RecordingConfiguration.executes = 0
    }

    @After
    fun closeMainApp() {
        // Only tests that used open() without arguments created main. Others leave it
        // uninitialized.
        if (::main.isInitialized) main.close()
    }

    /** Opens Learn Quran as the main app does: Home's "elif_ba" category through LearnLauncher. */
    private fun open() {
        main = MainScreen()
        // The intent Home started must target LearnMainActivity and carry a LearnLauncher under
        // learn_quran_configure.
        val intent = main.tapHomeCategory("elif_ba")!!
        assertEquals(LearnMainActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getSerializableExtra("learn_quran_configure") is LearnLauncher)
        start(intent)
    }

    /** Opens Learn Quran with the host configuration [configuration]. */
    private fun open(configuration: LearnConfiguration) = start(
        Intent(RuntimeEnvironment.getApplication(), LearnMainActivity::class.java)
            .putExtra("learn_quran_configure", configuration as Serializable)
    )

    private fun start(intent: Intent) {
        // setup runs create, start and resume. The idle that follows lets the first navigation
        // settle.
        activity = Robolectric.buildActivity(LearnMainActivity::class.java, intent).setup().get()
        idle()
    }

    /**
     * Advances one second of virtual time, so delayed posts run too, not only those already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    private fun <T : View> find(id: Int): T = activity.requireViewById(id)

    private fun title() = find<TextView>(R.id.titleText).text.toString()

    private fun click(view: View) {
        assertTrue(view.performClick())
        idle()
    }

    /**
     * Scrolls first because RecyclerView binds only rows near the visible ones, and the holder
     * would otherwise be null.
     */
    private fun clickRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        idle()
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * ViewPager2's first child is its internal RecyclerView, and the page shown is the holder at
     * currentItem.
     */
    private fun page(pager: ViewPager2): View =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView

    @Test
    fun homeOpensWithItsThreeCards() {
        open()
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertEquals("Learn Quran", title())
        listOf(R.id.lettersCard, R.id.harakatCard, R.id.practiceCard).forEach {
            assertEquals(View.VISIBLE, find<View>(it).visibility)
        }
    }

    @Test
    fun letterListOpensTheLetterPageAndItsSoundPlays() {
        var player: ShadowMediaPlayer? = null
        // Every media item reports 300 ms of audio with no preparation delay. The create listener
        // keeps the shadow for the checks below.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        open()
        click(find(R.id.lettersCard))
        val list = find<RecyclerView>(R.id.letterList)
        // 28 rows, and clicking position 2 must open the pager at that same index.
        assertEquals(28, list.adapter!!.itemCount)
        clickRow(list, 2)
        assertEquals(R.id.brineLioDetailFragment, nav.currentDestination?.id)

        val pager = find<ViewPager2>(R.id.pager)
        assertEquals(2, pager.currentItem)
        val letterPage = page(pager)
        assertEquals("\u062a", letterPage.requireViewById<TextView>(R.id.tvLetter).text.toString())
        // The row's own label shows the letter after it.
        assertEquals("\u062b", letterPage.requireViewById<TextView>(R.id.tvArabic).text.toString())

        assertTrue(letterPage.requireViewById<View>(R.id.btnAudio).performClick())
        // After only 100 ms playback has started and the progress bar shows. The full idle below
        // runs past the 300 ms end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Pager index 2 plays letter_3, since the raw resources are numbered from 1.
        assertEquals(R.raw.letter_3, player!!.sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, player!!.state)
        assertEquals(View.VISIBLE, letterPage.requireViewById<View>(R.id.progressBar).visibility)
        idle()
        // Once the clip ends the player reaches END, and the audio icon and button come back.
        assertEquals(ShadowMediaPlayer.State.END, player!!.state)
        assertEquals(View.VISIBLE, letterPage.requireViewById<View>(R.id.imgAudio).visibility)
        assertTrue(letterPage.requireViewById<View>(R.id.btnAudio).isEnabled)
    }

    @Test
    fun harakatOpensADetailAndItsExamples() {
        open()
        click(find(R.id.harakatCard))
        assertEquals("Harakat", title())
        clickRow(find(R.id.recyclerView), 0)
        assertEquals(R.id.harakatDetailFragment, nav.currentDestination?.id)
        assertEquals("Fatha", title())
        assertTrue(find<TextView>(R.id.description).text.startsWith("Fatha"))

        click(find(R.id.nextButton))
        assertEquals(R.id.harakatExampleFragment, nav.currentDestination?.id)
        val pager = find<ViewPager2>(R.id.pager)
        // Fatha has 12 example pages, and imageNext moves from page 0 to 1.
        assertEquals(12, pager.adapter!!.itemCount)
        // Fatha's examples carry fatha marks, not damma ones.
        val word = page(pager).requireViewById<TextView>(R.id.textArabic).text.toString()
        assertTrue(word.contains('\u064e') && !word.contains('\u064f'))
        click(page(pager).requireViewById<View>(R.id.imageNext))
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun tanvinListsTheTanwinFormsAndPracticePages() {
        open()
        click(find(R.id.harakatCard))
        // Row 5 of the harakat list opens the tanwin list rather than a detail page.
        clickRow(find(R.id.recyclerView), 5)
        assertEquals(R.id.tanvinFragment, nav.currentDestination?.id)
        assertEquals("Tanwin", title())
        val forms = find<RecyclerView>(R.id.recyclerView)
        assertEquals(3, forms.adapter!!.itemCount)
        clickRow(forms, 0)
        assertEquals(R.id.harakatDetailFragment, nav.currentDestination?.id)
        assertEquals("Fathatan", title())

        // Pops back to home, leaving home itself on the stack.
        nav.popBackStack(R.id.homeFragment, false)
        idle()
        click(find(R.id.practiceCard))
        assertEquals(R.id.practiceFragment, nav.currentDestination?.id)
        val pager = find<ViewPager2>(R.id.viewPager)
        // 76 practice pages: next twice reaches 2, then previous once returns to 1.
        assertEquals(76, pager.adapter!!.itemCount)
        click(page(pager).requireViewById<View>(R.id.imageNext))
        click(page(pager).requireViewById<View>(R.id.imageNext))
        assertEquals(2, pager.currentItem)
        click(page(pager).requireViewById<View>(R.id.imagePrevious))
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun backGoesUpInsideTheModuleAndFromHomeReturnsToTheMainApp() {
        open()
        click(find(R.id.lettersCard))
        // Inside the module, the back button goes up to home and the activity keeps running.
        click(find(R.id.backButton))
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertFalse(activity.isFinishing)

        click(find(R.id.harakatCard))
        // The system back from the harakat list also returns to home.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)

        // From home the back button finishes the module, and the main app, still running, shows
        // prayer_times.
        click(find(R.id.backButton))
        assertTrue(activity.isFinishing)
        assertFalse(main.activity.isFinishing)
        assertEquals(R.id.prayer_times, main.nav.currentDestination?.id)
    }

    @Test
    fun everyNinthLetterStepGoesThroughTheHostGateWhileSuspended() {
        // With suspendCount 1 and interstitialCount 9, the first letter-row click below goes
        // through execute and the second does not.
        LearnMainActivity.suspendCount = 1
        LearnMainActivity.interstitialCount = 9
        open(RecordingConfiguration())
        click(find(R.id.lettersCard))
        // Opening the letters card goes through the host's post exactly once.
        assertEquals(1, RecordingConfiguration.posts)

        clickRow(find(R.id.letterList), 0)
        assertEquals(1, RecordingConfiguration.executes)
        assertEquals(R.id.brineLioDetailFragment, nav.currentDestination?.id)

        click(find(R.id.backButton))
        clickRow(find(R.id.letterList), 1)
        // Still one: the second row click navigates without the host's execute.
        assertEquals(1, RecordingConfiguration.executes)
        assertEquals(R.id.brineLioDetailFragment, nav.currentDestination?.id)
    }
}
