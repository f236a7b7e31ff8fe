/*
 * Builds and shows alert dialogs through AlertDialogBuilder, and toasts through Toast. The
 * resource variants resolve string ids with context.getString and pass the results to the string
 * variants, so showMessage, showMessageDialogRes and showMessageDialog end in one dialog layout.
 * showToast keeps a weak reference to the last toast, so each new toast cancels the previous one
 * first.
 */
package app.network

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import app.dialog.AlertDialogBuilder
import app.resources2.ColorIds
import java.lang.ref.WeakReference

object MessageHelper {

    /**
     * Weak so the stored toast can still be collected; get() may then return null, and the safe
     * call skips the cancel.
     */
    private var lastToast: WeakReference<Toast?>? = null

    @JvmStatic
    fun showDialog(
        context: Context,
        title: String,
        message: String?,
        btn: String,
        runnable: Runnable?
    ) {
        val builder = AlertDialogBuilder.newBuilder(context)
        builder.setTitle(title)
        if (message != null) {
            builder.setMessage(message)
        }
        builder.setPositiveButton(btn) { di: DialogInterface, i: Int ->
            if (runnable != null) {
                runnable.run()
            }
        }
        builder.setCancelable(true)
        builder.show()
    }

    @JvmStatic
    fun showMessage(
        context: Context,
        titleRes: Int,
        messageRes: Int?,
        btnRes: Int,
        btnColor: Int?,
        runnable: Runnable?
    ) {
        // Forwards with type left at its default of 4.
        showMessageDialogRes(context, titleRes, messageRes, btnRes, btnColor, runnable = runnable)
    }

    @JvmStatic
    fun showMessageDialogRes(
        context: Context,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int? = null,
        @StringRes btnRes: Int,
        @ColorInt btnColor: Int? = null,
        type: Int = 4,
        runnable: Runnable?
    ) {
        val title = context.getString(titleRes)
        // A null messageRes stays null instead of being resolved, and showMessageDialog then turns
        // it into a newline.
        val message: String? = if (messageRes != null) context.getString(messageRes) else null
        val btn = context.getString(btnRes)
        showMessageDialog(context, title, message, btn, btnColor, type, runnable = runnable)
    }

    fun showConfirmDialog(
        ctx: Context,
        cancelable: Boolean,
        runnable: Runnable?
    ) {

        val builder = AlertDialogBuilder.newBuilder(ctx)
        builder.setTitle(ColorIds.confirmTitle)
        builder.setMessage(ColorIds.confirmMessage)
        builder.setNegativeButton(ColorIds.cancelButton, null)
        if (runnable != null) {
            // The runnable is tied to cancelling, not to a button press; the negative button has
            // no listener.
            builder.setOnCancelListener { di: DialogInterface? -> runnable.run() }
        }
        builder.setCanceledOnTouchOutside(cancelable)
        builder.setCancelable(true)
        builder.show()

    }

    @JvmStatic
    fun showMessageDialog(
        context: Context,
        title: CharSequence,
        message: CharSequence? = null,
        btn: String,
        buttonColor: Int? = null,
        type: Int = 4,
        runnable: Runnable?
    ) {
        val builder = AlertDialogBuilder.newBuilder(context)
        builder.setTitle(title)
        builder.setTitleStyle(4)
        // A null message becomes a single newline, so the message is always set.
        builder.setMessage(message ?: "\n")
        builder.setMessageStyle(4)
        builder.setStyle(type)
        builder.setNegativeButton(ColorIds.closeButton, null)
        // A null buttonColor is passed as 0.
        builder.setButton(btn,(buttonColor ?: 0)) { di: DialogInterface, i: Int ->
            if (runnable != null) {
                runnable.run()
            }
        }
        builder.show()
    }

    fun showToastRes(context: Context, textRes: Int, duration: Int) {
        showToast(context, context.getString(textRes), duration)
    }

    fun showToast(context: Context?, text: CharSequence?, duration: Int) {
        try {
            // Any exception while cancelling the previous toast is swallowed so the new toast
            // still shows.
            if (lastToast != null) lastToast!!.get()?.cancel()
        } catch (ignored: Exception) {
        }
        val toast = Toast.makeText(
            context, text,
            duration
        )
        // Stored before show so the next call can cancel this toast.
        lastToast = WeakReference(toast)
        toast.show()
    }
}
