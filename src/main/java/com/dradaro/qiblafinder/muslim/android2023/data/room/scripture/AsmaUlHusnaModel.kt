/*
 * Parcelable record of an entry's Arabic text, its name and its meanings, one per language.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.scripture

import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AsmaUlHusnaModel(
    val id: Int,
    val arabic: String,
    val name:  String,
    val meaning: String,
    val meaning_map:Map<String, String>
) : Parcelable {
    /**
     * Uses meaning_map's entry for the default locale's language code, and falls back to meaning
     * when there is none.
     */
    val translatedMeaning: String
        get() = meaning_map[Locale.getDefault().language] ?: meaning
}
