package app.bundle

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds an event or argument Bundle from key-value pairs. */
object Bundles {
    @JvmStatic
    fun of(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
