/*
 * Describes a selectable compass style as an id and three integer fields, with equality and
 * hashing reduced to the id.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.qibla

import androidx.annotation.Keep

@Keep
data class CompassStyleModel(
    val id: Int,
    val name: Int,
    val bg: Int,
    val fg: Int
) {
    // Styles are identified by their id alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CompassStyleModel

        return id == other.id
    }

    override fun hashCode(): Int {
        // Returning the id keeps hashing consistent with equals comparing only id.
        return id
    }
}
