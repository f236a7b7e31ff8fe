package com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper

/** The x, y, z of a rotation-vector sensor reading, in the order SensorManager reads them. */
data class RotationVector(val x: Float, val y: Float, val z: Float) {
    fun toArray(): FloatArray = floatArrayOf(x, y, z)
}
