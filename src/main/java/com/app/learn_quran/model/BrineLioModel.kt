/*
 * Parcelable letter record whose readings are keyed by language code; rawFile looks up
 * ExampleRepository.symbolsById by id and is null for an absent id.
 */
package com.app.learn_quran.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.app.learn_quran.utils.ExampleRepository
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BrineLioModel (
    val id: Int,
    val arabic: String,
    private val reading: Map<String, String>,
    val transcript: String,
    val initial: String,
    val medial: String,
    val `final`: String,
) : Parcelable{
    val rawFile: Int? get() = ExampleRepository.symbolsById[id]

    // Device language first, then English, then any available reading.
    val translatedReading: String? get() {
        // With device language "fr" and keys {"en","ar"}, the "en" value is returned; lacking
        // "en", whichever key the map iterates first wins.
        val language = Locale.getDefault().language
        if (reading.keys.contains(language)) {
            return reading[language]
        }
        if (reading.keys.contains("en")) {
            return reading["en"]
        }
        if (reading.keys.isNotEmpty()) {
            return reading[reading.keys.first()]
        }
        return null
    }
}
