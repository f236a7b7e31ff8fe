/*
 * Binds a ConstraintLayout root holding a PeaceRadioButton named radio and two AppCompatTextViews,
 * primaryText and secondaryText. inflate creates the view and passes it to bind. bind searches the
 * three children in order and returns a holder, or throws an exception naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

import com.tordanex.android.widgets.radio.PeaceRadioButton;

public final class RadioItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final PeaceRadioButton radio;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    private RadioItemBinding(@NonNull ConstraintLayout root, @NonNull PeaceRadioButton radio,
            @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
        this.root = root;
        this.radio = radio;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = StringIds.radioItem;
        // The parent is used only for layout params. The view is added to it afterwards only when
        // attachToParent is true, which then requires a non-null parent.
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RadioItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is radio, primaryText, secondaryText. Example: if radio is found but
        // primaryText is not, id becomes primaryTextId, and secondaryText is never searched.
        missingId: {
            int radioId = LayoutIds.radio;
            // A view with this id that is not a PeaceRadioButton throws ClassCastException rather
            // than the missing-view exception.
            PeaceRadioButton radio = (PeaceRadioButton) ViewBindings.findChildViewById(rootView, radioId);
            if (radio != null) {
                int primaryTextId = LayoutIds.primaryText;
                AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, primaryTextId);
                if (primaryText != null) {
                    int secondaryTextId = LayoutIds.secondaryText;
                    AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, secondaryTextId);
                    if (secondaryText != null) {
                        // The root is cast to ConstraintLayout only after all three children were
                        // found.
                        return new RadioItemBinding((ConstraintLayout) rootView, radio, primaryText, secondaryText);
                    }
                    id = secondaryTextId;
                } else id = primaryTextId;
            } else id = radioId;
        }
        // The message names the resource of the first child not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
