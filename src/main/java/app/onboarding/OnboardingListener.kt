package app.onboarding

import android.view.View

/** The onboarding host, told when a page's own button area is tapped. */
interface OnboardingListener {
    fun onButtonClicked(button: View, debounce: Long, isIntersEnabled: Boolean)
}
