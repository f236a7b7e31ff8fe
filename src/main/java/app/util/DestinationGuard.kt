package app.util

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Runs [block] only while the nav controller stands on [destinationId], so a second tap during a
 * transition does not navigate from a screen that is already being left.
 */
fun Fragment.runIfDestinationMatches(destinationId: Int, block: () -> Unit) {
    if (findNavController().currentDestination?.id == destinationId) block()
}
