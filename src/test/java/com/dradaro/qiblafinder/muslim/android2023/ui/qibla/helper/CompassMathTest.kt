package com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class CompassMathTest {

    @Test
    fun qiblaBearingOfKnownCitiesRoundedWithWestwardOnesNegative() {
        assertEquals(59.0, QiblaCalculator.qiblaBearing(40.7128, -74.0060), 0.0) // New York
        assertEquals(119.0, QiblaCalculator.qiblaBearing(51.5074, -0.1278), 0.0) // London
        assertEquals(152.0, QiblaCalculator.qiblaBearing(41.0082, 28.9784), 0.0) // Istanbul
        assertEquals(-65.0, QiblaCalculator.qiblaBearing(-6.2088, 106.8456), 0.0) // Jakarta
    }

    @Test
    fun headingFollowsTheRotationAndTheTurnedScreen() {
        // A phone lying flat, turned 30 degrees clockwise from north.
        val turned = RotationVector(0f, 0f, sin(Math.toRadians(-15.0)).toFloat())
        assertEquals(30f, AzimuthCalculator.calculateAzimuth(turned, Rotation.ROTATION_0).degrees, 0.01f)
        // The same phone in landscape: the screen's top edge points 90 degrees further.
        assertEquals(120f, AzimuthCalculator.calculateAzimuth(turned, Rotation.ROTATION_90).degrees, 0.01f)
        // Upside down: the top edge points the opposite way.
        assertEquals(210f, AzimuthCalculator.calculateAzimuth(turned, Rotation.ROTATION_180).degrees, 0.01f)
        assertEquals(0f, AzimuthCalculator.calculateAzimuth(RotationVector(0f, 0f, 0f), Rotation.ROTATION_0).degrees, 0.01f)
    }
}
