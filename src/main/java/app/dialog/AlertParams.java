/*
 * Holds dialog settings with their defaults and copies them into an AlertController through apply.
 * apply passes a custom title in place of the plain title and sets only the buttons whose text is
 * non-null. It applies everything before content is installed, so most values just wait in the
 * controller for the build.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stores all of the values to be applied to an AlertController.
 */
class AlertParams {
    public Context context;
    public boolean cancelable = true;
    public Boolean canceledOnTouchOutside;
    public boolean dimEnabled = true;

    public View customView;
    public CharSequence message;
    /**
     * 4 is View.TEXT_ALIGNMENT_CENTER, which matches the controller's defaults.
     */
    public int titleAlignment = 4;
    public int messageAlignment = 4;
    public CharSequence negativeButtonText;
    public CharSequence neutralButtonText;
    public CharSequence positiveButtonText;
    public int positiveButtonTextColor, neutralButtonTextColor, negativeButtonTextColor;
    public DialogInterface.OnClickListener negativeButtonListener;
    public DialogInterface.OnClickListener neutralButtonListener;
    public DialogInterface.OnClickListener positiveButtonListener;
    public boolean dismissOnNegative = true;
    public boolean dismissOnPositive = true;
    public boolean dismissOnNeutral = true;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface.OnKeyListener onKeyListener;
    public CharSequence title;
    public View customTitleView;
    public boolean negativeBold, neutralBold, positiveBold;
    public boolean fullScreen;
    public int titleTextAppearance;
    /**
     * -1 means no custom layout to inflate.
     */
    public int customViewLayoutId = -1;
    public int layoutMode = 0;
    /**
     * 4 is neither top (5) nor bottom (6), so the window is centred.
     */
    public int windowPosition = 4;
    public DialogInterface.OnShowListener onShowListener;
    public int windowPositionDefault = -1;

    public AlertParams(Context context) {
        this.context = context;
    }

    /**
     * Apply the arguments to the alert controller
     */
    public void apply(AlertController dialog) {
        // A custom title view replaces the plain title, and in that case the title text is never
        // passed on.
        if (customTitleView != null) {
            dialog.setCustomTitle(customTitleView);
        } else {
            dialog.setTitle2(title);
        }
        dialog.setMessage(message);
        dialog.setCustomView(customView);
        dialog.setCustomViewLayoutId(customViewLayoutId);

        // A null text skips the button. An empty text still reaches setButton but is left out of
        // the panel when it is built.
        if (positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, positiveButtonTextColor, null, this.positiveButtonListener);
        }
        if (negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, negativeButtonTextColor, null, this.negativeButtonListener);
        }
        if (neutralButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralButtonText, neutralButtonTextColor, null, this.neutralButtonListener);
        }

        dialog.setFullScreen(fullScreen);
        dialog.setWindowPosition(windowPosition);
        dialog.setTitleAlignment(titleAlignment);
        dialog.setTitleTextAppearance(titleTextAppearance);
        dialog.setMessageAlignment(messageAlignment);
        dialog.setLayoutMode(layoutMode);
        dialog.setPositiveButtonBold(positiveBold);
        dialog.setNegativeButtonBold(negativeBold);
        dialog.setNeutralButtonBold(neutralBold);
        dialog.setDismissOnPositive(dismissOnPositive);
        dialog.setDismissOnNegative(dismissOnNegative);
        dialog.setDismissOnNeutral(dismissOnNeutral);
    }
}
