/*
 * Checks that CompassView turns its dial and Kaaba marker from a heading and a qibla bearing,
 * hides the marker when there is no bearing, and swaps the dial's drawable when the style changes.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.CompassStyleModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompassViewTest {

    @Test
    fun dialCounterTurnsWithTheHeadingAndTheKaabaMarkerKeepsTheBearing() {
        val view = CompassView(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())
        val dial = view.findViewById<View>(R.id.cardImage)!!
        val marker = view.findViewById<View>(R.id.selectImage)!!

        view.qiblaDegree = 119f
        view.setAzimuth(Azimuth(30f))
        // The dial turns opposite to the heading. The marker sits at the bearing minus the
        // heading: 119 − 30 = 89.
        assertEquals(-30f, dial.rotation, 0f)
        assertEquals(89f, marker.rotation, 0f)

        // A heading of 480 gives a dial rotation of −120, so the heading is taken modulo 360
        // (120). The marker then becomes 119 − 120 = −1.
        view.setAzimuth(Azimuth(390f + 90f))
        assertEquals(-120f, dial.rotation, 0f)
        assertEquals(-1f, marker.rotation, 0f)

        view.qiblaDegree = null
        view.setAzimuth(Azimuth(0f))
        assertEquals(View.GONE, marker.visibility)

        view.setStyle(CompassStyleModel(3, R.string.compass_style_3, R.drawable.compass_dial_3, R.drawable.compass_needle_3))
        assertEquals(R.drawable.compass_dial_3, org.robolectric.Shadows.shadowOf((dial as android.widget.ImageView).drawable).createdFromResId)
    }
}
