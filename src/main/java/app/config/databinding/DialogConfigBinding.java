/*
 * Looks up the exit sheet's views once by id and keeps them as fields, so callers reach them
 * without searching the tree again. Inflation always creates the view without attaching it first,
 * then attaches it only if asked.
 */
package app.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** View binding of layout/dialog_config: the exit sheet's texts, buttons and native ad slot. */
public final class DialogConfigBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final LinearLayout nativeLarge;
    @NonNull
    public final TextView btnExit;
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final TextView btnCancel;

    /**
     * Each field is found by findViewById under the root; an id absent from the layout leaves that
     * field null.
     */
    private DialogConfigBinding(View rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.subtitle = rootView.findViewById(R.id.subtitle);
        this.nativeLarge = rootView.findViewById(R.id.native_large);
        this.btnExit = rootView.findViewById(R.id.btn_exit);
        this.btnNext = rootView.findViewById(R.id.btn_next);
        this.btnCancel = rootView.findViewById(R.id.btn_cancel);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached still lets parent supply the layout params; the view is added
        // afterwards only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_config, parent, false);
        if (attachToParent) parent.addView(root);
        return new DialogConfigBinding(root);
    }
}
