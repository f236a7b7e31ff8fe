package app.util

import android.content.Context

object AssetReader {
    val instance: AssetReader get() = this

    fun readAssetAsString(context: Context, name: String): String =
        context.assets.open(name).bufferedReader().use { it.readText() }
}
