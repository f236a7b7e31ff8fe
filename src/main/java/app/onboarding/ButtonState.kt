/*
 * Onboarding button states, each carrying a label and whether the button is enabled.
 */
package app.onboarding

sealed class ButtonState(private val text: String, private val enabled: Boolean = true) {
    fun isEnabled() = enabled

    /**
     * The only state that is always disabled, showing the countdown as its label.
     */
    data class WaitForInters(private val countdown: String) : ButtonState(countdown, false)

    data class HasResponse(private val text: String) : ButtonState(text)

    data class Initial(private val text: String) : ButtonState(text)

    data class NoInters(private val text: String) : ButtonState(text)

    /**
     * Unlike the other states, the caller chooses the enabled flag.
     */
    data class ScrollingPage(private val text: String, private val hasIntersResponse: Boolean, private val enabled: Boolean) : ButtonState(text, enabled)

    data class Timeout(private val text: String) : ButtonState(text)
}
