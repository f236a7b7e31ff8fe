package app.onboarding

import ad.banner.ToastMessages
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.M_2
import app.tracking.AppLog

class OnboardingViewModel(app: Application) : AndroidViewModel(app) {

    private val buttonState: M_2<ButtonState> = M_2<ButtonState>( ButtonState.Initial(app.getString(ToastMessages.initialButtonText)))
    /**
     * Starts on the first page with no ad response.
     */
    private val pageState = M_2<PagerEvent>(PagerEvent.PageSelected(0, false))

    /**
     * Returns the held object itself, not a copy.
     */
    fun getButtonState() = buttonState
    fun getPageState() = pageState

    /**
     * Logs the new state before it is stored.
     */
    fun setButtonState(state: ButtonState) : Unit = AppLog.debug("onboarding set button state : $state", "Onboarding").also { buttonState.o(state) }
    fun setPageState(state: PagerEvent) = pageState.o(state)

}
