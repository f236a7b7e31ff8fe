package app.util

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Runs [block] only while [destinationId] is the current destination, so a second tap during a
 * transition cannot navigate with an action the new destination does not own.
 */
fun Fragment.runIfDestinationMatches(destinationId: Int, block: () -> Unit) {
    if (findNavController().currentDestination?.id == destinationId) block()
}

@JvmName("runIfFragmentDestinationMatches")
fun runIfDestinationMatches(fragment: Fragment, destinationId: Int, block: () -> Unit) =
    fragment.runIfDestinationMatches(destinationId, block)
