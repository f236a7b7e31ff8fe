/*
 * Wraps ConsentDialog in a non-cancelable DialogFragment and forwards view creation, window
 * styling, binding, clicks and dismissal to it. newInstance stores the dialog in a companion
 * field, so every fragment of this class shares it, and only the settings from the latest call are
 * kept.
 */
package app.consent

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

@SuppressLint("StaticFieldLeak")
open class ConsentDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {

        private var consentDialog: ConsentDialog? = null

        fun newInstance(onConsent: Runnable?, imageResId: Int?, buttonBackgroundResId: Int?): ConsentDialogFragment {
            val result = ConsentDialogFragment()

            consentDialog = ConsentDialog()
            consentDialog?.onConsent = onConsent
            consentDialog?.fragment = result
            consentDialog?.imageResId = imageResId
            consentDialog?.buttonBackgroundResId = buttonBackgroundResId

            result.isCancelable = false
            return result
        }

    }

    override fun onClick(v: View?) {
        consentDialog?.onClick(v)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Activity and fragment are set again here so that a recreated fragment points the shared
        // dialog at its current host.
        consentDialog?.activity = activity
        consentDialog?.fragment = this
        return consentDialog?.createView(inflater, container)
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // notifyDismissed runs onConsent only if the activity is still alive.
        consentDialog?.notifyDismissed(activity)
    }


    override fun onStart() {
        super.onStart()
        consentDialog?.applyWindowStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        consentDialog?.bindViews(view)
    }

}
