package prefs

import android.content.Context

/**
 * The rating prompt's store. Each splash builds it once ([with]...[Builder.build]), which counts an
 * app launch; RateDialogBase reads the launch count, its per-key counters and intervals, and keeps
 * the rating the user gave. A saved rating of at least [positiveRating] counts as rated.
 */
class BlurBuilder private constructor(context: Context, private val positiveRating: Float) {
    private val prefs = context.applicationContext.getSharedPreferences("rate_dialog_prefs", Context.MODE_PRIVATE)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    fun getInterval(key: String, defValue: Int): Int = prefs.getInt(key + "_interval", defValue)

    /** The launches counted so far; -1 once [markInitialCase] marked this name, so it matches once. */
    fun getCount(name: String): Int =
        if (prefs.getBoolean(name + "_marked", false)) -1 else prefs.getInt(LAUNCHES, 0)

    fun markInitialCase(key: String) = prefs.edit().putBoolean(key + "_initial_marked", true).apply()

    fun hasRated(): Boolean = prefs.getFloat(RATING, 0f) >= positiveRating

    fun saveRating(rating: Float) = prefs.edit().putFloat(RATING, rating).apply()

    fun onDialogStart() = prefs.edit().putInt(SHOWN, prefs.getInt(SHOWN, 0) + 1).apply()

    class Builder(private val context: Context, private val positiveRating: Float) {
        fun build(): BlurBuilder = BlurBuilder(context, positiveRating).apply {
            prefs.edit().putInt(LAUNCHES, prefs.getInt(LAUNCHES, 0) + 1).apply()
        }
    }

    object Factory {
        fun create(context: Context, positiveRating: Float) = BlurBuilder(context, positiveRating)
    }

    companion object {
        private const val LAUNCHES = "launch_count"
        private const val RATING = "saved_rating"
        private const val SHOWN = "dialog_shown_count"

        val factory = Factory

        fun with(context: Context, positiveRating: Float) = Builder(context, positiveRating)
    }
}
