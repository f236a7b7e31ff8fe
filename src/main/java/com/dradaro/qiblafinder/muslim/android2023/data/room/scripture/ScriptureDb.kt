package com.dradaro.qiblafinder.muslim.android2023.data.room.scripture

import android.content.Context
import r3.r_2
import r3.y_2

abstract class ScriptureDb : y_2() {
    abstract fun getDao(): ScriptureDao

    companion object {
        @Volatile
        private var INSTANCE: ScriptureDb? = null
        private fun buildDatabase(context: Context) =
            r_2.a(context, ScriptureDb::class.java, "scripture_database").e().d()

        fun getDatabase(context: Context): ScriptureDb =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also {
                    INSTANCE = it
                }
            }
    }
}
