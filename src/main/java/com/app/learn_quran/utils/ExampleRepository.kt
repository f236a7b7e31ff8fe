/*
 * Holds fixed example lists for eight groups and a map from letter numbers 1 to 28 to raw letter
 * resources. Each example pairs a leading number, an escaped Unicode text, a Latin-letter string
 * and a raw audio resource, and the leading numbers restart at 1 in every list. Per-group getters
 * return the stored lists as they are, while getAllExamples and shuffleWithIds build new shuffled
 * lists and rewrite exampleId by position. Because both rewrite the repository's own ExampleModel
 * objects, a renumbering shows through every list and caller that holds those objects.
 */
package com.app.learn_quran.utils

import com.app.learn_quran.R
import com.app.learn_quran.model.ExampleModel
import java.util.Collections

/**
 * As a Kotlin object it has one instance, built on first access, so every list and ExampleModel
 * here is shared by all callers for the life of the process. symbolsById is public, and a key
 * outside 1 to 28, such as 0 or 29, gives null from get. The example lists are private read-only
 * lists, but their entries can still change through exampleId.
 */
object ExampleRepository {

    // ——— Örnek HARF şıkları ———
    val symbolsById = mapOf(
            1 to R.raw.letter_1, 2 to R.raw.letter_2, 3 to R.raw.letter_3,
            4 to R.raw.letter_4, 5 to R.raw.letter_5, 6 to R.raw.letter_6,
            7 to R.raw.letter_7, 8 to R.raw.letter_8, 9 to R.raw.letter_9,
            10 to R.raw.letter_10, 11 to R.raw.letter_11, 12 to R.raw.letter_12,
            13 to R.raw.letter_13, 14 to R.raw.letter_14, 15 to R.raw.letter_15,
            16 to R.raw.letter_16, 17 to R.raw.letter_17, 18 to R.raw.letter_18,
            19 to R.raw.letter_19, 20 to R.raw.letter_20, 21 to R.raw.letter_21,
            22 to R.raw.letter_22, 23 to R.raw.letter_23, 24 to R.raw.letter_24,
            25 to R.raw.letter_25, 26 to R.raw.letter_26, 27 to R.raw.letter_27,
            28 to R.raw.letter_28
    )

    // ——— FATHA ÖRNEKLERİ ———
    private val fathaExamples = listOf(
            ExampleModel(1, ("\u0635\u064e \u062f\u064e \u0642\u064e"), "sadega" , R.raw.fatha_1),
            ExampleModel(2, ("\u0643\u064e \u062a\u064e \u0628\u064e"), "ketebe" , R.raw.fatha_2),
            ExampleModel(3, ("\u0648\u064e\u0639\u064e \u062f\u064e"), "veade"   , R.raw.fatha_3),
            ExampleModel(4, ("\u062d\u064e \u0633\u064e \u062f\u064e"), "hasede" , R.raw.fatha_4),
            ExampleModel(5, ("\u0634\u064e\u062c\u064e\u0631\u064e"), "secede"  , R.raw.fatha_5),
            ExampleModel(6, ("\u0646\u064e\u0632\u064e\u0644\u064e"), "nezele"  , R.raw.fatha_6),
            ExampleModel(7, ("\u0639\u064e\u0628\u064e\u0633\u064e"), "abese"   , R.raw.fatha_7),
            ExampleModel(8, ("\u062e\u064e\u0631\u064e\u062c\u064e"), "harece"  , R.raw.fatha_8),
            ExampleModel(9, ("\u062e\u064e\u0644\u064e\u0642\u064e"), "halega" , R.raw.fatha_9),
            ExampleModel(10, ("\u063a\u064e\u0641\u064e\u0631\u064e"), "gafere"   , R.raw.fatha_10),
            ExampleModel(11, ("\u062c\u064e\u0639\u064e\u0644\u064e"), "ceale" , R.raw.fatha_11),
            ExampleModel(12, ("\u0646\u064e\u0635\u064e\u0631\u064e"),"nasara" , R.raw.fatha_12)
    )

    // ——— KASRA ÖRNEKLERİ ———
    private val kasraExamples = listOf(
            ExampleModel(1, ("\u0627\u0650 \u0628\u0650 \u0644\u0650"), "ibiti", R.raw.kasra_1),
            ExampleModel(2, ("\u0646\u064e \u0633\u0650 \u064a\u064e"), "nesiye", R.raw.kasra_2),
            ExampleModel(3, ("\u0641\u064e \u0644\u0650 \u0645\u064e"), "felime", R.raw.kasra_3),
            ExampleModel(4, ("\u0639\u064e \u0645\u0650 \u064a\u064e"), "amiye", R.raw.kasra_4),
            ExampleModel(5, ("\u0645\u064e\u0644\u0650\u0643\u0650"), "meliki", R.raw.kasra_5),
            ExampleModel(6, ("\u0633\u064e\u0641\u0650\u0647\u064e"), "sefihe", R.raw.kasra_6),
            ExampleModel(7, ("\u0631\u064e\u0636\u0650\u064a\u064e"), "radiye", R.raw.kasra_7),
            ExampleModel(8, ("\u0645\u064e\u062b\u064e\u0644\u0650"), "meseli", R.raw.kasra_8),
            ExampleModel(9, ("\u0631\u064e\u062d\u0650\u0645\u064e"), "rahime", R.raw.kasra_9),
            ExampleModel(10, ("\u0627\u064e\u0645\u0650\u0646\u064e"), "amine", R.raw.kasra_10),
            ExampleModel(11, ("\u0646\u064e\u0641\u0650\u062f\u064e"), "nefide", R.raw.kasra_11),
            ExampleModel(12, ("\u062d\u064e\u0633\u0650\u0628\u064e"), "hasibe", R.raw.kasra_12)
    )

    // ——— DAMMA ÖRNEKLERİ ———
    private val dammaExamples = listOf(
            ExampleModel(1, ("\u0646\u064f \u0630\u064f \u0631\u064f"), "nuzuru", R.raw.damma_1),
            ExampleModel(2, ("\u062b\u064f \u0644\u064f \u062b\u064f"), "sulusu", R.raw.damma_2),
            ExampleModel(3, ("\u0633\u064f \u0628\u064f \u0644\u0650"), "subuli", R.raw.damma_3),
            ExampleModel(4, ("\u0627\u064f \u062b\u0650 \u0631\u064e"), "usire", R.raw.damma_4),
            ExampleModel(5, ("\u0642\u064f\u062a\u0650\u0644\u064e"), "gutile", R.raw.damma_5),
            ExampleModel(6, ("\u0638\u064f\u0644\u0650\u0645\u064e"), "zulime", R.raw.damma_6),
            ExampleModel(7, ("\u062a\u064e\u0635\u0650\u0644\u064f"),"tesilu", R.raw.damma_7),
            ExampleModel(8, ("\u062d\u064e\u0633\u064f\u0646\u064e"), "hasune", R.raw.damma_8),
            ExampleModel(9, ("\u062e\u064f\u0644\u0650\u0642\u064e"), "huliga", R.raw.damma_9),
            ExampleModel(10,("\u0646\u064f\u0641\u0650\u062e\u064e"), "nufiha", R.raw.damma_10),
            ExampleModel(11,("\u062a\u064e\u0635\u0650\u0641\u064f"), "tasifu", R.raw.damma_11),
            ExampleModel(12,("\u0635\u064f\u062d\u064f\u0641\u0650"), "suhufi", R.raw.damma_12)
    )

    // ——— SUKUN ÖRNEKLERİ ———
    private val sukunExamples = listOf(
            ExampleModel(1, ("\u0644\u064e\u0646\u0652"), "lan", R.raw.sukun_1),
            ExampleModel(2, ("\u0627\u064e\u0646\u0652"), "en", R.raw.sukun_2),
            ExampleModel(3, ("\u0645\u0650\u0646\u0652"), "min", R.raw.sukun_3),
            ExampleModel(4, ("\u0627\u0650\u0630\u064e\u0646\u0652"), "izen", R.raw.sukun_4),
            ExampleModel(5, ("\u0639\u064e\u0646\u0652"), "an", R.raw.sukun_5),
            ExampleModel(6, ("\u0642\u064f\u0644\u0652"), "gul", R.raw.sukun_6),
            ExampleModel(7, ("\u0643\u064e\u064a\u0652\u0641\u064e"), "keyfe", R.raw.sukun_7),
            ExampleModel(8, ("\u0628\u064e\u0639\u0652\u062f\u064e"), "baade", R.raw.sukun_8)
    )

    // ——— ŞEDDE ÖRNEKLERİ ———
    private val shaddaExamples = listOf(
            ExampleModel(1, ("\u0627\u064e\u0646\u0651\u064e"), "enna", R.raw.shadda_1),
            ExampleModel(2, ("\u062a\u064e\u0628\u0651\u064e"), "tebba", R.raw.shadda_2),
            ExampleModel(3, ("\u0631\u064e\u0628\u0651\u064e"), "rabba", R.raw.shadda_3),
            ExampleModel(4, ("\u062d\u064e\u0642\u0651\u064e"), "hagga", R.raw.shadda_4),
            ExampleModel(5, ("\u062b\u064e\u0645\u0651\u064e"), "semma", R.raw.shadda_5),
            ExampleModel(6, ("\u064a\u064e\u0645\u064f\u062f\u0651\u064f"), "yemuddu", R.raw.shadda_6),
            ExampleModel(7, ("\u0645\u064e\u062f\u0651\u064e"), "medda", R.raw.shadda_7),
            ExampleModel(8, ("\u0627\u064e\u064a\u0651\u064f\u0647\u064e"), "eyyuhe", R.raw.shadda_8)
    )

    // ——— ÜNLÜYESİZ TENVİN (FETHATAN) ———
    private val fathatanExamples = listOf(
            ExampleModel(1, ("\u0627\u064e\u062d\u064e\u0627\u064b"), "ehalen", R.raw.fathatan_1),
            ExampleModel(2, ("\u0627\u0650\u0630\u064b"), "izan", R.raw.fathatan_2),
            ExampleModel(3, ("\u0645\u064e\u0644\u062c\u064e\u0621\u064b"), "melcean", R.raw.fathatan_3),
            ExampleModel(4, ("\u0645\u064e\u0631\u064e\u0636\u0627\u064b"), "meradan", R.raw.fathatan_4),
            ExampleModel(5, ("\u0639\u064e\u0632\u064e\u0645\u064b\u0627"), "azemen", R.raw.fathatan_5),
            ExampleModel(6, ("\u0642\u064e\u0644\u064e\u0645\u064b\u0627"), "galemen", R.raw.fathatan_6),
            ExampleModel(7, ("\u0643\u064f\u062a\u064f\u0628\u064b\u0627"), "kutuben", R.raw.fathatan_7),
            ExampleModel(8, ("\u0634\u064e\u064e\u0631\u064e\u0629\u064b"), "seraten", R.raw.fathatan_8)
    )

    // ——— EKSİRE TENVİN (KASRATAN) ———
    private val kasratanExamples = listOf(
            ExampleModel(1, ("\u0627\u064e\u062d\u064e\u062f\u064d"), "ahedin", R.raw.kasratan_1),
            ExampleModel(2, ("\u0627\u064e\u062c\u064e\u0644\u064d"), "ecelin", R.raw.kasratan_2),
            ExampleModel(3, ("\u062d\u064e\u0633\u064e\u062f\u064d"), "hasedin", R.raw.kasratan_3),
            ExampleModel(4, ("\u0633\u064e\u0641\u064e\u0631\u064d"), "seferin", R.raw.kasratan_4),
            ExampleModel(5, ("\u0642\u064e\u062f\u064e\u0631\u064d"), "gadarin", R.raw.kasratan_5),
            ExampleModel(6, ("\u0641\u0650\u0626\u064e\u0629\u064d"), "fietin", R.raw.kasratan_6),
            ExampleModel(7, ("\u0644\u064e\u0647\u064e\u0628\u064d"),"lehebin", R.raw.kasratan_7),
            ExampleModel(8, ("\u062c\u064e\u0628\u064e\u0644\u064d"), "cebelin", R.raw.kasratan_8)
    )

    // ——— ÜÇÜSÜ TENVİN (DAMMATAN) ———
    private val dammatanExamples = listOf(
            ExampleModel(1, ("\u0627\u064e\u062d\u064e\u062f\u064c"), "ehadun", R.raw.dammatan_1),
            ExampleModel(2, ("\u0627\u064e\u0632\u064e\u0644\u064c"), "ezelun", R.raw.dammatan_2),
            ExampleModel(3, ("\u0643\u064f\u062a\u064f\u0628\u064c"), "kutubun", R.raw.dammatan_3),
            ExampleModel(4, ("\u0631\u064f\u0633\u064f\u0644\u064c"), "rusulun", R.raw.dammatan_4),
            ExampleModel(5, ("\u0627\u064e\u062c\u064e\u0644\u064c"), "ecelun", R.raw.dammatan_5),
            ExampleModel(6, ("\u0627\u064e\u0628\u064e\u062f\u064c"), "ebedun", R.raw.dammatan_6),
            ExampleModel(7, ("\u062d\u064e\u0633\u064e\u0646\u064e\u0629\u064c"), "hasenetun", R.raw.dammatan_7),
            ExampleModel(8, ("\u062c\u064f\u0646\u064e\u0627\u062d\u064c"), "cunahun", R.raw.dammatan_8),
    )

    // Harakat'a göre örnekleri döndür
    fun getFathaExamples() = fathaExamples
    /**
     * Each getter returns the stored list itself, not a copy, so repeated calls give the same
     * object, and its entries show whatever exampleId a shuffle call last set on them.
     */
    fun getDammatanExamples() = dammatanExamples

    /**
     * List sizes are damma 12, fathatan 8, kasra 12, kasratan 8, shadda 8 and sukun 8, plus fatha
     * 12 and dammatan 8 above.
     */
    fun getDammaExamples() = dammaExamples
    fun getFathatanExamples() = fathatanExamples
    fun getKasraExamples() = kasraExamples
    fun getKasratanExamples() = kasratanExamples
    fun getShaddaExamples() = shaddaExamples
    fun getSukunExamples() = sukunExamples

    /**
     * Gathers all eight lists, 12 + 12 + 12 + 8 + 8 + 8 + 8 + 8 = 76 entries, into a new list,
     * shuffles it and sets exampleId from 1 to 76 by final position. The list is new on each call,
     * but its entries are the repository's own objects, so each call overwrites ids set by any
     * earlier call. For example, if the first fatha entry lands at index 40, its exampleId becomes
     * 41, and getFathaExamples shows 41 too.
     */
    fun getAllExamples(): List<ExampleModel> {
        // Add order only sets the input to the shuffle, and no group order survives it.
        val allExamples = mutableListOf<ExampleModel>()
        allExamples.addAll(fathaExamples)
        allExamples.addAll(kasraExamples)
        allExamples.addAll(dammaExamples)
        allExamples.addAll(sukunExamples)
        allExamples.addAll(shaddaExamples)
        allExamples.addAll(fathatanExamples)
        allExamples.addAll(kasratanExamples)
        allExamples.addAll(dammatanExamples)
        // Collections.shuffle without a Random argument uses its own random source, so the order
        // differs between calls and can't be reproduced.
        Collections.shuffle(allExamples)
        // Numbering runs after the shuffle so ids follow display order: index 0 gets 1 and index
        // 75 gets 76.
        allExamples.forEachIndexed { index, example ->
            example.exampleId = index + 1
        }
        // The result is the mutable list built here, typed as List.
        return allExamples
    }
    /**
     * Shuffles and renumbers any given list the same way getAllExamples does. The input keeps its
     * order because a copy is shuffled, but the copy holds the same ExampleModel objects, so their
     * exampleId changes in place. An empty list gives an empty list. If one object appears twice,
     * at indices 1 and 4 after shuffling, it is numbered twice and keeps 5.
     */
    fun shuffleWithIds(list: List<ExampleModel>): List<ExampleModel> {
        val shuffled = list.toMutableList()
        Collections.shuffle(shuffled)
        // Ids are 1-based and follow the shuffled order, so a list of 3 ends with ids 1, 2 and 3
        // from first to last.
        shuffled.forEachIndexed { index, example ->
            example.exampleId = index + 1
        }
        return shuffled
    }
}
