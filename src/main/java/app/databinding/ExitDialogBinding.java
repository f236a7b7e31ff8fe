/*
 * Holds direct references to the exit dialog's message, cancel, confirm and deny views, so callers
 * reach them without repeated lookups. bind is the only way to create one, and getRoot hands back
 * the view it was built from.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** View binding of layout/exit_dialog: the message and the cancel, confirm and deny buttons. */
public final class ExitDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView message;
    @NonNull
    public final View cancel;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final TextView deny;

    private ExitDialogBinding(View rootView, TextView message, View cancel, TextView confirm, TextView deny) {
        this.rootView = rootView;
        this.message = message;
        this.cancel = cancel;
        this.confirm = confirm;
        this.deny = deny;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each child by id inside rootView. The results are stored exactly as returned, with
     * no check on any of them.
     */
    @NonNull
    public static ExitDialogBinding bind(@NonNull View rootView) {
        return new ExitDialogBinding(rootView, rootView.findViewById(R.id.message),
                rootView.findViewById(R.id.cancel), rootView.findViewById(R.id.confirm),
                rootView.findViewById(R.id.deny));
    }
}
