/*
 * Binds a PeaceRadioGroup root holding two PeaceRadioButtons, firstRadio and secondRadio. The
 * no-parent inflate calls the three-argument inflate, which creates the view and passes it to
 * bind. bind finds both buttons and returns a holder, or throws an exception naming the first
 * button it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

import com.tordanex.android.widgets.radio.PeaceRadioButton;
import com.tordanex.android.widgets.radio.PeaceRadioGroup;

public final class RadioGroupBinding implements ViewBinding {
    private final PeaceRadioGroup root;

    public final PeaceRadioButton firstRadio;

    public final PeaceRadioButton secondRadio;

    private RadioGroupBinding(@NonNull PeaceRadioGroup root, @NonNull PeaceRadioButton firstRadio,
            @NonNull PeaceRadioButton secondRadio) {
        this.root = root;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    @Override
    @NonNull
    public PeaceRadioGroup getRoot() {
        return root;
    }

    @NonNull
    public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the group comes back detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = StringIds.radioGroup;
        // The parent lends only layout params. The view is added to it below when attachToParent
        // is true, which needs a non-null parent.
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RadioGroupBinding bind(@NonNull View rootView) {
        int id;
        // firstRadio is searched before secondRadio. Example: if firstRadio is found but
        // secondRadio is not, id becomes secondRadioId. If firstRadio is absent, secondRadio is
        // never searched.
        missingId: {
            int firstRadioId = LayoutIds.firstRadio;
            PeaceRadioButton firstRadio = (PeaceRadioButton) ViewBindings.findChildViewById(rootView, firstRadioId);
            if (firstRadio != null) {
                int secondRadioId = LayoutIds.secondRadio;
                PeaceRadioButton secondRadio = (PeaceRadioButton) ViewBindings.findChildViewById(rootView, secondRadioId);
                if (secondRadio != null) {
                    // The root must be a PeaceRadioGroup, or this cast throws ClassCastException
                    // after both buttons were found.
                    return new RadioGroupBinding((PeaceRadioGroup) rootView, firstRadio, secondRadio);
                }
                id = secondRadioId;
            } else id = firstRadioId;
        }
        // The int id is turned into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
