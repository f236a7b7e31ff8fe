/*
 * A home-screen category: a string key plus Int title and two image values.
 */
package com.dradaro.qiblafinder.muslim.android2023.model

import androidx.annotation.Keep

@Keep
data class HomeCategoryModel(
    val key: String,
    val title: Int,
    val smallImage:Int,
    val bigImage:Int
)
