/*
 * Wraps a layout whose root view is itself a PeaceCheckBox, so there is nothing to search for.
 * inflate creates the view and passes it to bind, which exposes the same instance as both
 * getRoot() and checkBox.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordanex.android.widgets.checkbox.PeaceCheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.StringIds;

public final class CheckBoxBinding implements ViewBinding {
    private final PeaceCheckBox root;

    public final PeaceCheckBox checkBox;

    private CheckBoxBinding(@NonNull PeaceCheckBox root, @NonNull PeaceCheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public PeaceCheckBox getRoot() {
        return root;
    }

    @NonNull
    public static CheckBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = StringIds.checkBox;
        // Inflated detached with the parent's layout params. It is added only when attachToParent
        // is true, which then requires a non-null parent.
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CheckBoxBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Root and checkBox get the same object. A root of any other type throws
        // ClassCastException here.
        PeaceCheckBox checkBox = (PeaceCheckBox) rootView;
        return new CheckBoxBinding(checkBox, checkBox);
    }
}
