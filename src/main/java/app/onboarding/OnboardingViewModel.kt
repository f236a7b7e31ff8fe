/*
 * Activity-scoped onboarding state that fragments observe: the button starts as Initial with a
 * string-resource label, and the pager starts at page 0 with hasIntersResponse false.
 */
package app.onboarding

import ad.banner.ToastMessages
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.tracking.AppLog

class OnboardingViewModel(app: Application) : AndroidViewModel(app) {

    private val buttonState: MutableLiveData<ButtonState> = MutableLiveData<ButtonState>( ButtonState.Initial(app.getString(ToastMessages.initialButtonText)))
    private val pageState = MutableLiveData<PagerEvent>(PagerEvent.PageSelected(0, false))

    fun getButtonState() = buttonState
    fun getPageState() = pageState

    /**
     * Logs the new state before setting it, and setValue requires the main thread.
     */
    fun setButtonState(state: ButtonState) : Unit = AppLog.debug("onboarding set button state : $state", "Onboarding").also { buttonState.setValue(state) }
    fun setPageState(state: PagerEvent) = pageState.setValue(state)

}
