/*
 * Parcelable record of two image Ints, a title, a description Int and ExampleModel entries.
 */
package com.app.learn_quran.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HarakatModel(
    val imageBig: Int,
    val imageSmall: Int,
    val title: String,
    val description: Int,
    val examples: List<ExampleModel>
):Parcelable
