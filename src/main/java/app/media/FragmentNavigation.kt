package app.media

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.a_2
import e3.o_2

/**
 * Returns null for a fragment not added to its host, so callers must use safe calls.
 */
fun Fragment.findNavController(): o_2? = if (isAdded) a_2.a(this) else null

/**Helper function that wraps calls to run specific blocks of code
 * when specific navigation destinations are observed while currently
 * executing from within a [Fragment] context.**/
fun Fragment.runIfDestination(destinationId: Int, runSafely: () -> Unit) {
    findNavController()?.apply {
        // Nothing runs when the fragment is detached or G() yields null.
        if(G()?.s() == destinationId) {
            runSafely()
        }
    }
}
