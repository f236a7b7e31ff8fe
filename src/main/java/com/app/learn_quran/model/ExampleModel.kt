/*
 * Parcelable record holding Arabic text, its reading and an audioFile Int.
 */
package com.app.learn_quran.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ExampleModel(
    var exampleId: Int,
    val text_arabic: String,
    val text_reading: String,
    val audioFile: Int
): Parcelable
