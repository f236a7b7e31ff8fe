/*
 * Keeps a set of Int ids as strings in its own preferences file, since SharedPreferences stores
 * only string sets; each call reads or rewrites the whole set.
 */
package app.prefs

import android.content.Context

/**
 * A stored set of ids (the reader's favourite chapters) in its own preferences file.
 */
object CityPrefs {
    private const val FILE = "city_prefs"
    private const val KEY = "ids"

    fun load(ctx: Context): Set<Int> =
        ctx.getSharedPreferences(FILE, Context.MODE_PRIVATE)
            .getStringSet(KEY, emptySet())!!
            .map { it.toInt() }
            .toSet()

    fun contains(ctx: Context, id: Int) = id in load(ctx)

    /**
     * This is a read-modify-write, so adding an id that is already present, or removing one that
     * is absent, saves an unchanged set.
     */
    fun add(ctx: Context, id: Int) = save(ctx, load(ctx) + id)

    fun remove(ctx: Context, id: Int) = save(ctx, load(ctx) - id)

    private fun save(ctx: Context, ids: Set<Int>) {
        ctx.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
            .putStringSet(KEY, ids.map { it.toString() }.toSet())
            .apply()
    }
}
