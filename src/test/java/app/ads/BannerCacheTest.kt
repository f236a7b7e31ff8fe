/*
 * Refreshes a banner strip against the remote-config defaults. With ads on, the strip becomes
 * visible with a container whose first child is the loading placeholder. With ads off, the strip
 * gets no children at all.
 */
package app.ads

import ad.banner.PlaceholderShimmerLayout
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads2.ConfigValues
import app.ads2.startRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerCacheTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        startRemoteConfig(activity.application)
    }

    @After
    fun tearDown() = ConfigValues.getInstance(activity).setAdsEnabled(true)

    @Test
    fun bannerStripShowsItsPlaceholderWhileTheAdLoads() {
        val strip = LinearLayout(activity)
        // onRefresh fills the strip right away, before any load result arrives.
        activity.getBanner().onRefresh(activity, strip)

        assertEquals(View.VISIBLE, strip.visibility)
        // The expected layout is strip, then a container, then the placeholder as that container's
        // first child.
        val container = strip.getChildAt(0) as ViewGroup
        assertTrue(container.getChildAt(0) is PlaceholderShimmerLayout)
    }

    @Test
    fun bannerStripGetsNoAdNorPlaceholderWhenAdsAreOff() {
        ConfigValues.getInstance(activity).setAdsEnabled(false)
        val strip = LinearLayout(activity)
        activity.getBanner().onRefresh(activity, strip)

        // No child means neither the container nor the placeholder was added.
        assertEquals(0, strip.childCount)
    }
}
