/*
 * Saves and checks modules by storing their enum names as a string set under key_menu, in a
 * private preferences file named after the package; saving the same module twice keeps one entry.
 */
package app.info

import android.content.Context
import android.content.SharedPreferences

fun Context.saveModule(module: ModuleInfo) {
    val set = getPrefs().getStringSet("key_menu", emptySet())?.toMutableSet() ?: mutableSetOf()
    set.add(module.name)
    val editor = getPrefs().edit()
    editor.putStringSet("key_menu", set)
    editor.apply()
}

private fun Context.getPrefs(): SharedPreferences = getSharedPreferences(this.packageName, Context.MODE_PRIVATE)

fun Context.hasModule(module: ModuleInfo): Boolean {
    val set = getPrefs().getStringSet("key_menu", emptySet()) ?: emptySet()
    return set.contains(module.name)
}
