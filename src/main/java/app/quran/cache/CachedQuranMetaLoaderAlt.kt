/*
 * getOrLoad serves the value stored in a shared AtomicReference. If it is already set, the
 * callback gets it immediately; otherwise the reference is passed to QuranMetaDbLoaderAlt, and the
 * callback reads it when that loader's completion lambda runs.
 */
package app.quran.cache

import loaders.QuranMetaDbLoaderAlt
import android.content.Context
import java.util.concurrent.atomic.AtomicReference

// Singleton cache, filled once by the loader
object CachedQuranMetaLoaderAlt {
    private val cache = AtomicReference<Any>()
    private fun fetchAndCache(context: Context, repository: ChapterRepository, callback: (Any) -> Unit) {
        val cacheRef = cache
        QuranMetaDbLoaderAlt.load(context, repository, cacheRef) { notifyCached(callback) }
    }
    private fun notifyCached(callback: (Any) -> Unit) {
        callback(cache.get())
    }
    fun getOrLoad(context: Context, quranMeta: ChapterRepository, callback: (Any) -> Unit) {
        if (cache.get() == null) {
            fetchAndCache(context, quranMeta, callback)
        } else {
            callback(cache.get())
        }
    }
}
