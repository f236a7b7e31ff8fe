package com.dradaro.qiblafinder.muslim.android2023.activities

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dradaro.qiblafinder.muslim.android2023.PrayerApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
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
}
