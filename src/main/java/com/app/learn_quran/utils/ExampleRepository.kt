package com.app.learn_quran.utils

import com.app.learn_quran.R
import com.app.learn_quran.model.ExampleModel
import java.util.Collections

/**
 * Holds the practice examples per harakat type. The per-type lists share their ExampleModel
 * objects with getAllExamples and shuffleWithIds, so renumbering there changes the ids seen
 * through every getter.
 */
object ExampleRepository {

    // ——— Örnek HARF şıkları ———
    val symbolsById = mapOf(
            1 to R.drawable.letter_1, 2 to R.drawable.letter_2, 3 to R.drawable.letter_3,
            4 to R.drawable.letter_4, 5 to R.drawable.letter_5, 6 to R.drawable.letter_6,
            7 to R.drawable.letter_7, 8 to R.drawable.letter_8, 9 to R.drawable.letter_9,
            10 to R.drawable.letter_10, 11 to R.drawable.letter_11, 12 to R.drawable.letter_12,
            13 to R.drawable.letter_13, 14 to R.drawable.letter_14, 15 to R.drawable.letter_15,
            16 to R.drawable.letter_16, 17 to R.drawable.letter_17, 18 to R.drawable.letter_18,
            19 to R.drawable.letter_19, 20 to R.drawable.letter_20, 21 to R.drawable.letter_21,
            22 to R.drawable.letter_22, 23 to R.drawable.letter_23, 24 to R.drawable.letter_24,
            25 to R.drawable.letter_25, 26 to R.drawable.letter_26, 27 to R.drawable.letter_27,
            28 to R.drawable.letter_28
    )

    // ——— FATHA ÖRNEKLERİ ———
    private val fathaExamples = listOf(
            ExampleModel(1, ("\u0635\u064e \u062f\u064e \u0642\u064e"), "sadega" , R.drawable.fatha_1),
            ExampleModel(2, ("\u0643\u064e \u062a\u064e \u0628\u064e"), "ketebe" , R.drawable.fatha_2),
            ExampleModel(3, ("\u0648\u064e\u0639\u064e \u062f\u064e"), "veade"   , R.drawable.fatha_3),
            ExampleModel(4, ("\u062d\u064e \u0633\u064e \u062f\u064e"), "hasede" , R.drawable.fatha_4),
            ExampleModel(5, ("\u0634\u064e\u062c\u064e\u0631\u064e"), "secede"  , R.drawable.fatha_5),
            ExampleModel(6, ("\u0646\u064e\u0632\u064e\u0644\u064e"), "nezele"  , R.drawable.fatha_6),
            ExampleModel(7, ("\u0639\u064e\u0628\u064e\u0633\u064e"), "abese"   , R.drawable.fatha_7),
            ExampleModel(8, ("\u062e\u064e\u0631\u064e\u062c\u064e"), "harece"  , R.drawable.fatha_8),
            ExampleModel(9, ("\u062e\u064e\u0644\u064e\u0642\u064e"), "halega" , R.drawable.fatha_9),
            ExampleModel(10, ("\u063a\u064e\u0641\u064e\u0631\u064e"), "gafere"   , R.drawable.fatha_10),
            ExampleModel(11, ("\u062c\u064e\u0639\u064e\u0644\u064e"), "ceale" , R.drawable.fatha_11),
            ExampleModel(12, ("\u0646\u064e\u0635\u064e\u0631\u064e"),"nasara" , R.drawable.fatha_12)
    )

    // ——— KASRA ÖRNEKLERİ ———
    private val kasraExamples = listOf(
            ExampleModel(1, ("\u0627\u0650 \u0628\u0650 \u0644\u0650"), "ibiti", R.drawable.kasra_1),
            ExampleModel(2, ("\u0646\u064e \u0633\u0650 \u064a\u064e"), "nesiye", R.drawable.kasra_2),
            ExampleModel(3, ("\u0641\u064e \u0644\u0650 \u0645\u064e"), "felime", R.drawable.kasra_3),
            ExampleModel(4, ("\u0639\u064e \u0645\u0650 \u064a\u064e"), "amiye", R.drawable.kasra_4),
            ExampleModel(5, ("\u0645\u064e\u0644\u0650\u0643\u0650"), "meliki", R.drawable.kasra_5),
            ExampleModel(6, ("\u0633\u064e\u0641\u0650\u0647\u064e"), "sefihe", R.drawable.kasra_6),
            ExampleModel(7, ("\u0631\u064e\u0636\u0650\u064a\u064e"), "radiye", R.drawable.kasra_7),
            ExampleModel(8, ("\u0645\u064e\u062b\u064e\u0644\u0650"), "meseli", R.drawable.kasra_8),
            ExampleModel(9, ("\u0631\u064e\u062d\u0650\u0645\u064e"), "rahime", R.drawable.kasra_9),
            ExampleModel(10, ("\u0627\u064e\u0645\u0650\u0646\u064e"), "amine", R.drawable.kasra_10),
            ExampleModel(11, ("\u0646\u064e\u0641\u0650\u062f\u064e"), "nefide", R.drawable.kasra_11),
            ExampleModel(12, ("\u062d\u064e\u0633\u0650\u0628\u064e"), "hasibe", R.drawable.kasra_12)
    )

    // ——— DAMMA ÖRNEKLERİ ———
    private val dammaExamples = listOf(
            ExampleModel(1, ("\u0646\u064f \u0630\u064f \u0631\u064f"), "nuzuru", R.drawable.damma_1),
            ExampleModel(2, ("\u062b\u064f \u0644\u064f \u062b\u064f"), "sulusu", R.drawable.damma_2),
            ExampleModel(3, ("\u0633\u064f \u0628\u064f \u0644\u0650"), "subuli", R.drawable.damma_3),
            ExampleModel(4, ("\u0627\u064f \u062b\u0650 \u0631\u064e"), "usire", R.drawable.damma_4),
            ExampleModel(5, ("\u0642\u064f\u062a\u0650\u0644\u064e"), "gutile", R.drawable.damma_5),
            ExampleModel(6, ("\u0638\u064f\u0644\u0650\u0645\u064e"), "zulime", R.drawable.damma_6),
            ExampleModel(7, ("\u062a\u064e\u0635\u0650\u0644\u064f"),"tesilu", R.drawable.damma_7),
            ExampleModel(8, ("\u062d\u064e\u0633\u064f\u0646\u064e"), "hasune", R.drawable.damma_8),
            ExampleModel(9, ("\u062e\u064f\u0644\u0650\u0642\u064e"), "huliga", R.drawable.damma_9),
            ExampleModel(10,("\u0646\u064f\u0641\u0650\u062e\u064e"), "nufiha", R.drawable.damma_10),
            ExampleModel(11,("\u062a\u064e\u0635\u0650\u0641\u064f"), "tasifu", R.drawable.damma_11),
            ExampleModel(12,("\u0635\u064f\u062d\u064f\u0641\u0650"), "suhufi", R.drawable.damma_12)
    )

    // ——— SUKUN ÖRNEKLERİ ———
    private val sukunExamples = listOf(
            ExampleModel(1, ("\u0644\u064e\u0646\u0652"), "lan", R.drawable.sukun_1),
            ExampleModel(2, ("\u0627\u064e\u0646\u0652"), "en", R.drawable.sukun_2),
            ExampleModel(3, ("\u0645\u0650\u0646\u0652"), "min", R.drawable.sukun_3),
            ExampleModel(4, ("\u0627\u0650\u0630\u064e\u0646\u0652"), "izen", R.drawable.sukun_4),
            ExampleModel(5, ("\u0639\u064e\u0646\u0652"), "an", R.drawable.sukun_5),
            ExampleModel(6, ("\u0642\u064f\u0644\u0652"), "gul", R.drawable.sukun_6),
            ExampleModel(7, ("\u0643\u064e\u064a\u0652\u0641\u064e"), "keyfe", R.drawable.sukun_7),
            ExampleModel(8, ("\u0628\u064e\u0639\u0652\u062f\u064e"), "baade", R.drawable.sukun_8)
    )

    // ——— ŞEDDE ÖRNEKLERİ ———
    private val shaddaExamples = listOf(
            ExampleModel(1, ("\u0627\u064e\u0646\u0651\u064e"), "enna", R.drawable.shadda_1),
            ExampleModel(2, ("\u062a\u064e\u0628\u0651\u064e"), "tebba", R.drawable.shadda_2),
            ExampleModel(3, ("\u0631\u064e\u0628\u0651\u064e"), "rabba", R.drawable.shadda_3),
            ExampleModel(4, ("\u062d\u064e\u0642\u0651\u064e"), "hagga", R.drawable.shadda_4),
            ExampleModel(5, ("\u062b\u064e\u0645\u0651\u064e"), "semma", R.drawable.shadda_5),
            ExampleModel(6, ("\u064a\u064e\u0645\u064f\u062f\u0651\u064f"), "yemuddu", R.drawable.shadda_6),
            ExampleModel(7, ("\u0645\u064e\u062f\u0651\u064e"), "medda", R.drawable.shadda_7),
            ExampleModel(8, ("\u0627\u064e\u064a\u0651\u064f\u0647\u064e"), "eyyuhe", R.drawable.shadda_8)
    )

    // ——— ÜNLÜYESİZ TENVİN (FETHATAN) ———
    private val fathatanExamples = listOf(
            ExampleModel(1, ("\u0627\u064e\u062d\u064e\u0627\u064b"), "ehalen", R.drawable.fathatan_1),
            ExampleModel(2, ("\u0627\u0650\u0630\u064b"), "izan", R.drawable.fathatan_2),
            ExampleModel(3, ("\u0645\u064e\u0644\u062c\u064e\u0621\u064b"), "melcean", R.drawable.fathatan_3),
            ExampleModel(4, ("\u0645\u064e\u0631\u064e\u0636\u0627\u064b"), "meradan", R.drawable.fathatan_4),
            ExampleModel(5, ("\u0639\u064e\u0632\u064e\u0645\u064b\u0627"), "azemen", R.drawable.fathatan_5),
            ExampleModel(6, ("\u0642\u064e\u0644\u064e\u0645\u064b\u0627"), "galemen", R.drawable.fathatan_6),
            ExampleModel(7, ("\u0643\u064f\u062a\u064f\u0628\u064b\u0627"), "kutuben", R.drawable.fathatan_7),
            ExampleModel(8, ("\u0634\u064e\u064e\u0631\u064e\u0629\u064b"), "seraten", R.drawable.fathatan_8)
    )

    // ——— EKSİRE TENVİN (KASRATAN) ———
    private val kasratanExamples = listOf(
            ExampleModel(1, ("\u0627\u064e\u062d\u064e\u062f\u064d"), "ahedin", R.drawable.kasratan_1),
            ExampleModel(2, ("\u0627\u064e\u062c\u064e\u0644\u064d"), "ecelin", R.drawable.kasratan_2),
            ExampleModel(3, ("\u062d\u064e\u0633\u064e\u062f\u064d"), "hasedin", R.drawable.kasratan_3),
            ExampleModel(4, ("\u0633\u064e\u0641\u064e\u0631\u064d"), "seferin", R.drawable.kasratan_4),
            ExampleModel(5, ("\u0642\u064e\u062f\u064e\u0631\u064d"), "gadarin", R.drawable.kasratan_5),
            ExampleModel(6, ("\u0641\u0650\u0626\u064e\u0629\u064d"), "fietin", R.drawable.kasratan_6),
            ExampleModel(7, ("\u0644\u064e\u0647\u064e\u0628\u064d"),"lehebin", R.drawable.kasratan_7),
            ExampleModel(8, ("\u062c\u064e\u0628\u064e\u0644\u064d"), "cebelin", R.drawable.kasratan_8)
    )

    // ——— ÜÇÜSÜ TENVİN (DAMMATAN) ———
    private val dammatanExamples = listOf(
            ExampleModel(1, ("\u0627\u064e\u062d\u064e\u062f\u064c"), "ehadun", R.drawable.dammatan_1),
            ExampleModel(2, ("\u0627\u064e\u0632\u064e\u0644\u064c"), "ezelun", R.drawable.dammatan_2),
            ExampleModel(3, ("\u0643\u064f\u062a\u064f\u0628\u064c"), "kutubun", R.drawable.dammatan_3),
            ExampleModel(4, ("\u0631\u064f\u0633\u064f\u0644\u064c"), "rusulun", R.drawable.dammatan_4),
            ExampleModel(5, ("\u0627\u064e\u062c\u064e\u0644\u064c"), "ecelun", R.drawable.dammatan_5),
            ExampleModel(6, ("\u0627\u064e\u0628\u064e\u062f\u064c"), "ebedun", R.drawable.dammatan_6),
            ExampleModel(7, ("\u062d\u064e\u0633\u064e\u0646\u064e\u0629\u064c"), "hasenetun", R.drawable.dammatan_7),
            ExampleModel(8, ("\u062c\u064f\u0646\u064e\u0627\u062d\u064c"), "cunahun", R.drawable.dammatan_8),
    )

    // Harakat'a göre örnekleri döndür
    fun getFathaExamples() = fathaExamples
    /**
     * The getters return the lists themselves, not copies, so ids read through them reflect the
     * latest renumbering.
     */
    fun getDammatanExamples() = dammatanExamples

    fun getDammaExamples() = dammaExamples
    fun getFathatanExamples() = fathatanExamples
    fun getKasraExamples() = kasraExamples
    fun getKasratanExamples() = kasratanExamples
    fun getShaddaExamples() = shaddaExamples
    fun getSukunExamples() = sukunExamples

    /**
     * Merges all eight lists into one new list of the same objects, 12 + 12 + 12 + 8 + 8 + 8 + 8 +
     * 8 = 76 examples. Each per-type list numbers its own examples from 1, so ids repeat across
     * types until this call renumbers them.
     */
    fun getAllExamples(): List<ExampleModel> {
        val allExamples = mutableListOf<ExampleModel>()
        allExamples.addAll(fathaExamples)
        allExamples.addAll(kasraExamples)
        allExamples.addAll(dammaExamples)
        allExamples.addAll(sukunExamples)
        allExamples.addAll(shaddaExamples)
        allExamples.addAll(fathatanExamples)
        allExamples.addAll(kasratanExamples)
        allExamples.addAll(dammatanExamples)
        // The order is random on every call, so the same example can receive a different id each
        // time.
        Collections.shuffle(allExamples)
        // Ids are set after shuffling so they follow display order: the first shuffled example
        // gets 1, the last gets 76. The objects are changed in place, which also alters the ids
        // inside the per-type lists.
        allExamples.forEachIndexed { index, example ->
            example.exampleId = index + 1
        }
        return allExamples
    }
    /**
     * Same renumbering for any list: the result is a shuffled copy with ids 1..n. An empty list
     * gives an empty result.
     */
    fun shuffleWithIds(list: List<ExampleModel>): List<ExampleModel> {
        // Copying leaves the caller's list order untouched, but the example objects are shared, so
        // their ids change anyway.
        val shuffled = list.toMutableList()
        Collections.shuffle(shuffled)
        shuffled.forEachIndexed { index, example ->
            example.exampleId = index + 1
        }
        return shuffled
    }
}
