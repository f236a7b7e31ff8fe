/*
 * Parcelable record that pairs an entry's Arabic text with content in language lang, keyed by
 * sure_name and ayat_no.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.scripture

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AyatModel(
    val id: Int,
    val sure_name: String,
    val ayat_no: Int,
    val lang: String,
    val arabic: String,
    val content: String
) : Parcelable
