package app.media

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Returns null for a fragment not added to its host, so callers must use safe calls.
 */
fun Fragment.findNavController(): NavController? = if (isAdded) NavHostFragment.findNavController(this) else null

/**Helper function that wraps calls to run specific blocks of code
 * when specific navigation destinations are observed while currently
 * executing from within a [Fragment] context.**/
fun Fragment.runIfDestination(destinationId: Int, runSafely: () -> Unit) {
    findNavController()?.apply {
        // Nothing runs when the fragment is detached or there is no current destination.
        if(currentDestination?.id == destinationId) {
            runSafely()
        }
    }
}
