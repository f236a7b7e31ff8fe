/*
 * Builds and shows an app-styled AppCompat dialog. Each Builder setter writes one or two fields of
 * a shared AlertParams and returns the Builder for chaining. create() makes a fresh dialog, passes
 * the params to that dialog's AlertController, then sets the cancel behaviour and the cancel
 * listener, and onCreate has the controller install the content. Setters may run in any order,
 * since nothing reaches a dialog until create().
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The reader's alert dialog: AlertParams collects what the Builder is given, and AlertController
 * lays it out when the dialog is created.
 */
public class AlertDialogBuilder extends AppCompatDialog {
    /**
     * The message width in pixels, or -1 to fit the message to the screen.
     */
    public int fixedWidth = -1;

    /**
     * Made in the constructor, so it already exists when create() hands it the params and when
     * onCreate asks it to install the content.
     */
    private final AlertController controller;

    /**
     * Package-private, so outside code gets a dialog only through newBuilder(...).create() or
     * show().
     */
    AlertDialogBuilder(Context context) {
        super(context);
        controller = AlertController.create(context, this);
    }

    /**
     * Both 0 and the default -1 count as no fixed width; only a positive pixel value does.
     */
    public boolean hasFixedWidth() {
        return fixedWidth > 0;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.installContent();
    }

    public static class Builder {
        private final AlertParams params;

        Builder(Context context) {
            params = new AlertParams(context);
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public Builder setTitle(int titleRes) {
            // Resolves the resource to text at once through the Builder's context, then stores it
            // like the CharSequence overload.
            return setTitle(params.context.getText(titleRes));
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public Builder setMessage(int messageRes) {
            return setMessage(params.context.getText(messageRes));
        }

        /**
         * A View.TEXT_ALIGNMENT_* value.
         */
        public Builder setTitleStyle(int alignment) {
            params.titleAlignment = alignment;
            return this;
        }

        public Builder setMessageStyle(int alignment) {
            params.messageAlignment = alignment;
            return this;
        }

        /**
         * The window position: 5 top, 6 bottom, anything else centred.
         */
        public Builder setStyle(int windowPosition) {
            params.windowPosition = windowPosition;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // Passes 0 as the text colour, and fills the same positive button that setButton
            // fills.
            return setButton(text, 0, listener);
        }

        /**
         * This always fills the positive button's text, colour and listener, whatever the method
         * is called; a second call replaces the first.
         */
        public Builder setButton(CharSequence text, int color, DialogInterface.OnClickListener listener) {
            params.positiveButtonText = text;
            params.positiveButtonTextColor = color;
            params.positiveButtonListener = listener;
            return this;
        }

        /**
         * Only a string resource is accepted here, and it is resolved immediately through the
         * Builder's context.
         */
        public Builder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
            params.negativeButtonText = params.context.getText(textRes);
            params.negativeButtonListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            params.onCancelListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * Takes effect after setCancelable, which would otherwise reset it.
         */
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            params.canceledOnTouchOutside = cancel;
            return this;
        }

        public AlertDialogBuilder create() {
            AlertDialogBuilder dialog = new AlertDialogBuilder(params.context);
            // Each create() builds a new dialog from the same params, so calling it twice gives
            // two dialogs that share the same listeners.
            params.apply(dialog.controller);
            dialog.setCancelable(params.cancelable);
            // Null means setCanceledOnTouchOutside was never called, so the dialog keeps whatever
            // setCancelable left.
            if (params.canceledOnTouchOutside != null) {
                dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
            }
            dialog.setOnCancelListener(params.onCancelListener);
            return dialog;
        }

        public AlertDialogBuilder show() {
            AlertDialogBuilder dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
