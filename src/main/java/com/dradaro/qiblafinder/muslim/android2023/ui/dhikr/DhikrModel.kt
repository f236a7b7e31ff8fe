/*
 * Holds a dhikr's names per language and its target count, and picks the name to show for the
 * device language.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.dhikr

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class DhikrModel(
    private val name: String, private val name_ar: String? = null,
    private val name_en: String? = null, private val name_fr: String? = null,
    val target: Int
) {
    /**
     * "tr" always gives name, while "fr" and "ar" use their own field and any other language uses
     * name_en, each falling back to name when null.
     */
    fun getCurName(): String {
        return when (Locale.getDefault().language) {

            "tr" -> {
                name
            }


            "fr" -> {
                name_fr ?: name
            }

            "ar" -> {
                name_ar ?: name
            }

            else -> {
                name_en ?: name
            }

        }
    }
}
