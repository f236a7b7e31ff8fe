/*
 * Computes the initial great-circle bearing from a latitude and longitude in degrees to the fixed
 * Kaaba point held in radians. It uses the spherical bearing formula, with atan2 of the east and
 * north components, and returns the result in whole degrees.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper;

import kotlin.math.MathKt;

public final class QiblaCalculator
{
    public static final QiblaCalculator INSTANCE = new QiblaCalculator();

    private static final double PI = 3.141592653589793d;
    private static final double DEG = 57.29577951308232d;

    // Kaaba position in radians
    private static final double KAABA_LAT_RAD = 0.3735004599267865d;
    private static final double KAABA_LNG_RAD = 0.6946410422937431d;

    private QiblaCalculator()
    {
    }

    // Rounded bearing in degrees from the given position towards the Kaaba
    public static double qiblaBearing(final double lat, final double lng)
    {
        // Only the caller's latitude needs converting; the Kaaba constants are already in radians.
        final double latRad = lat * PI / 180.0;
        final double longDelta = KAABA_LNG_RAD - lng * PI / 180.0;
        final double a = Math.sin(longDelta);
        final double b = (Math.cos(latRad) * Math.tan(KAABA_LAT_RAD)) - (Math.sin(latRad) * Math.cos(longDelta));
        // atan2 yields radians in (-π, π], so the result runs from -180 to 180 with 0 at north;
        // 0.5 rad becomes 28.65° and rounds to 29. The int is widened back to double.
        return MathKt.roundToInt(Math.atan2(a, b) * DEG);
    }
}
