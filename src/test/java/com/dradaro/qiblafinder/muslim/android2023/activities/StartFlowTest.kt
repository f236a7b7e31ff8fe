package com.dradaro.qiblafinder.muslim.android2023.activities

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.dradaro.qiblafinder.muslim.android2023.ui.home.HomeFragment
import res.ViewIds
import testutil.MainScreen
import androidx.test.core.app.ApplicationProvider
import com.dradaro.qiblafinder.muslim.android2023.PrayerApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    @After
    fun closeMain() = MainScreen.closeAll()

    @Test
    fun prayerAppStartsAndTheSplashLeadsToOnboarding() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is PrayerApp)
        val splash = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        var waited = 0
        while (next == null && waited < 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(splash).nextStartedActivity
            waited++
        }
        assertEquals(OnBoardingActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun nextOnEachOnboardingPageReachesMainActivityWithToolbarBannerAndHome() {
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val next = onboarding.binding.actionButton
        repeat(2) {
            // The Next button ignores taps within 750 ms of the last one (and of the clock's start).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            next.performClick()
        }
        // On the last page Next finishes once the interstitial's countdown has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertEquals(2, onboarding.binding.pager.currentItem)
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(onboarding).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)

        val main = MainScreen(started)
        val toolbar = main.activity.findViewById<Toolbar>(ViewIds.toolbar)
        assertTrue(main.activity.supportActionBar != null && toolbar.isShown)
        assertTrue(main.activity.findViewById<LinearLayout>(ViewIds.middleLayout).childCount > 0)
        assertTrue(main.current is HomeFragment)
    }

    @Test
    fun anInnerScreenOpenedFromHomeShowsTheToolbarWithUpAndItsMenu() {
        val main = MainScreen()
        main.open(com.dradaro.qiblafinder.muslim.android2023.R.id.dhikrFragment)
        val toolbar = main.activity.findViewById<Toolbar>(ViewIds.toolbar)
        assertTrue(main.activity.supportActionBar!!.isShowing && toolbar.isShown)
        assertTrue(toolbar.navigationIcon != null)
        assertTrue(toolbar.menu.findItem(com.dradaro.qiblafinder.muslim.android2023.R.id.vibrateMenuItem) != null)
    }
}
