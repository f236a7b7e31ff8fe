/*
 * Turns one rotation-vector reading into a compass heading for the current screen orientation. The
 * vector becomes a 3x3 rotation matrix, and the matrix's axes are remapped to match the display
 * rotation. The orientation angles are then read from the remapped matrix, and the first of them
 * is converted to degrees. The result is wrapped in an Azimuth, which normalizes it. The object
 * holds no state, so calls are independent.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper

import android.hardware.SensorManager

internal object AzimuthCalculator {

    @JvmStatic
    fun calculateAzimuth(rotationVector: RotationVector, displayRotation: Rotation): Azimuth {
        val rotationMatrix = toRotationMatrix(rotationVector)
        val remappedRotationMatrix = remapForDisplayRotation(rotationMatrix, displayRotation)

        val azimuthInRadians = FloatArray(3)
        // getOrientation fills the array with azimuth, pitch and roll in radians, with the azimuth
        // running from -π to π.
        SensorManager.getOrientation(remappedRotationMatrix, azimuthInRadians)

        // Only the azimuth is used: -π/2 becomes -90 here, and Azimuth turns that into 270.
        val azimuthInDegrees = Math.toDegrees(azimuthInRadians[0].toDouble()).toFloat()

        return Azimuth(azimuthInDegrees)
    }

    private fun toRotationMatrix(vector: RotationVector): FloatArray {
        // A 9-element array asks the sensor API for a 3x3 matrix, the size that
        // remapCoordinateSystem and getOrientation are given below.
        val matrix = FloatArray(9)
        val array = vector.toArray()
        SensorManager.getRotationMatrixFromVector(matrix, array)
        return matrix
    }

    private fun remapCoordinates(inputMatrix: FloatArray, newX: Int, newY: Int): FloatArray {
        val outputMatrix = FloatArray(9)
        SensorManager.remapCoordinateSystem(inputMatrix, newX, newY, outputMatrix)
        return outputMatrix
    }

    private fun remapForDisplayRotation(
        inputMatrix: FloatArray,
        displayRotation: Rotation
    ): FloatArray = when (displayRotation) {
        // Each screen rotation picks the axis pair that re-expresses the matrix in the screen's
        // own frame, so the heading follows the top of the display; ROTATION_0 keeps the axes as
        // they are.
        Rotation.ROTATION_0 -> remapCoordinates(inputMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Y)
        Rotation.ROTATION_90 -> remapCoordinates(inputMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X)
        Rotation.ROTATION_180 -> remapCoordinates(inputMatrix, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y)
        Rotation.ROTATION_270 -> remapCoordinates(inputMatrix, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X)
    }
}
