/*
 * Returns text that is already Spannable unchanged; any other text goes to the default factory.
 */
package app.network

import android.text.Spannable

class SpannableFactory : Spannable.Factory() {
    override fun newSpannable(source: CharSequence): Spannable {
        return if (source is Spannable) {
            source
        } else super.newSpannable(source)
    }
}
