/*
 * Holds the consent dialog's view logic for a DialogFragment that forwards its lifecycle calls
 * here. It inflates the layout, styles the window, binds the text and buttons, and records the
 * answer. A click on agree or thanks saves a boolean flag through ActivityHelper and dismisses the
 * fragment. The host's onDismiss then calls notifyDismissed, which runs onConsent on the UI
 * thread.
 */
package app.consent

import gdpr.ConsentDrawables
import gdpr.ConsentIds
import gdpr.ConsentLayout
import gdpr.ConsentStrings
import app.tracking.AppUtils
import app.ui.helper.ActivityHelper
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment

class ConsentDialog : View.OnClickListener {

    var onConsent: Runnable? = null
    var activity: Activity? = null
    var fragment: DialogFragment? = null
    var imageResId: Int? = null
    var buttonBackgroundResId: Int? = null

    /**
     * Starts true, so agreeing without touching the checkbox counts as consent.
     */
    private var consentChecked = true

    fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(ConsentLayout.dialogConsent, container, false)
    }


    fun applyWindowStyle() {
        val window = fragment?.dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        fragment?.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    fun bindViews(view: View) {
        val text = view.findViewById<TextView>(ConsentIds.textConsent)
        val privacy = view.findViewById<Button>(ConsentIds.btnAgree)
        val btnThanks = view.findViewById<TextView>(ConsentIds.btnThanks)
        val btnTap = view.findViewById<TextView>(ConsentIds.btnTap)
        val imageConsentChecked = view.findViewById<ImageView>(ConsentIds.imageConsentChecked)

        if (imageResId != null) {
            view.findViewById<ImageView>(ConsentIds.imageLogo).setImageResource(imageResId!!)
        }
        buttonBackgroundResId?.let { privacy.setBackgroundResource(it) }

        val argument = view.context.getString(ConsentStrings.consentMessageArgument)
        // The consent message is a format string that takes the argument string; Linkify with
        // LinkMovementMethod makes any links in the result tappable.
        text.text = String.format(view.context.getString(ConsentStrings.consentMessage), argument)
        Linkify.addLinks(text, Linkify.ALL)
        text.movementMethod = LinkMovementMethod.getInstance()

        privacy.setOnClickListener(this)
        btnThanks.setOnClickListener(this)
        // Tap only swaps visibility to reveal the thanks button, which then records a refusal
        // through onClick.
        btnTap.setOnClickListener { showThanks(btnTap, btnThanks, it) }
        imageConsentChecked.setOnClickListener { toggleConsent(imageConsentChecked, it) }
    }


    private fun showThanks(btnTap: TextView, btnThanks: TextView, view: View) {
        btnTap.visibility = View.GONE
        btnThanks.visibility = View.VISIBLE
    }

    private fun toggleConsent(image: ImageView, view: View) {
        consentChecked = !consentChecked
        val res = if (consentChecked) ConsentDrawables.consentChecked else ConsentDrawables.consentUnchecked
        image.setImageResource(res)
    }

    override fun onClick(v: View?) {
        // True only for the agree button with the box checked; thanks, or agree with the box
        // unchecked, saves false.
        val isAgreed = v?.id == ConsentIds.btnAgree && consentChecked

        Log.d("AcmeGDPRDialog", "onClick: consent:$isAgreed")
        saveConsent(activity, isAgreed)
        // Dismiss errors are swallowed, and the answer has already been saved by then.
        try {
            fragment?.dismiss()
        } catch (e: Exception) {
            // ignore exception
        }
    }

    fun notifyDismissed(ctx: Activity?) {
        if (AppUtils.isActivityAlive(ctx)) ctx?.runOnUiThread { runCallback() }
    }

    private fun runCallback() {
        onConsent?.run()
    }

    companion object {

        /**
         * Nothing is written when the activity is not alive, which also keeps the non-null
         * assertion below from failing.
         */
        fun saveConsent(activity: Activity?, isConsent: Boolean) {
            if (!AppUtils.isActivityAlive(activity)) return
            ActivityHelper.writeBooleanFlag(activity!!, isConsent)
        }
    }
}
