/*
 * Pairs an integer id with an ordered list of dua entries.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.scripture

import androidx.annotation.Keep

@Keep
data class DuaListModel(
    val id: Int,
    val list: List<DuaModel>
)
