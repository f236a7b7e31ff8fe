/*
 * Base for onboarding pages: the Fragment constructor inflates the layout, onViewCreated binds it
 * with data binding, and onDestroyView drops the binding. Clicks on the root view go to the host
 * activity only when it implements OnboardingListener, and the view model is shared by all
 * fragments of that activity.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

abstract class BaseOnboardingFragment<T : ViewDataBinding>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    private var _binding : T? = null
    protected val viewModel: OnboardingViewModel by activityViewModels()
    /**
     * A host that does not implement the listener gives "null_Fragment".
     */
    protected val logTag: String get() = "${getHostListener()?.javaClass?.simpleName}_Fragment"

    /**
     * Throws when read before onViewCreated or after onDestroyView.
     */
    protected val binding get() = _binding!!
    protected open val isInterstitialEnabled: Boolean = false

    protected fun handleButtonClick(button: View, debounce: Long, isIntersEnabled: Boolean) {
        getHostListener()?.onButtonClicked(button, debounce, isIntersEnabled)
    }
    protected fun getHostListener() = (activity as? OnboardingListener)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DataBindingUtil.bind<T>(view)!!
        view.setOnClickListener { handleButtonClick(it, 200L, isInterstitialEnabled) }
    }

}
