package util

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Runs [action] only while the nav controller's current destination is [destinationId], so a tap
 * that arrives after the screen was left does not navigate a second time.
 */
fun Fragment.runIfDestinationMatches(destinationId: Int, action: () -> Unit) {
    if (findNavController().currentDestination?.id == destinationId) action()
}
