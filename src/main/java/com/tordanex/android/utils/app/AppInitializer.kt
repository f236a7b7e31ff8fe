package com.tordanex.android.utils.app

import android.content.Context
import app.quran.cache.ChapterRepository

/** The Quran module's start in the app's process: its chapter index is read once, off the main thread. */
object AppInitializer {
    fun init(context: Context) {
        val appContext = context.applicationContext
        Thread({ ChapterRepository.getInstance(appContext) }, "quran-index").start()
    }
}
