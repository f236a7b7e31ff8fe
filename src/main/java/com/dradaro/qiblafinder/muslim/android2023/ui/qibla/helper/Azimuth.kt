/*
 * Wraps a heading in degrees, normalized on construction, so equality and hashing compare
 * normalized values.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper

class Azimuth(degrees: Float) {
    val degrees = normalize(
        degrees
    )

    private fun normalize(degrees: Float): Float {
        // Adding 360 before the remainder turns -90 into 270 and 370 into 10; an input below -360
        // stays negative.
        return (degrees + 360) % 360
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Azimuth

        if (degrees != other.degrees) return false

        return true
    }

    override fun hashCode(): Int {
        return degrees.hashCode()
    }

    override fun toString(): String {
        return "Azimuth(degrees=$degrees)"
    }
}
