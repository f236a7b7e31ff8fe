/*
 * Binds a LinearLayout root holding an AppCompatTextView named label and a RadioButton named
 * radio. inflate creates the view and passes it to bind. bind finds label and then radio, and
 * returns a holder, or throws an exception naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

public final class RadioRowBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatTextView label;

    public final RadioButton radio;

    private RadioRowBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView label,
            @NonNull RadioButton radio) {
        this.root = root;
        this.label = label;
        this.radio = radio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RadioRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = StringIds.radioRow;
        // Inflated with the parent only for layout params; the view is added to the parent below
        // only when attachToParent is true.
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RadioRowBinding bind(@NonNull View rootView) {
        int id;
        // label is searched first, so if both children are absent only labelId is reported.
        missingId: {
            int labelId = LayoutIds.radioLabel;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, labelId);
            if (label != null) {
                int radioId = LayoutIds.radio;
                // The child is cast to the platform RadioButton, so any view carrying this id must
                // be a RadioButton or a subclass of it.
                RadioButton radio = (RadioButton) ViewBindings.findChildViewById(rootView, radioId);
                if (radio != null) {
                    // The root is cast to LinearLayout once both children were found.
                    return new RadioRowBinding((LinearLayout) rootView, label, radio);
                }
                id = radioId;
            } else id = labelId;
        }
        // The resource name of the absent id goes into the NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
