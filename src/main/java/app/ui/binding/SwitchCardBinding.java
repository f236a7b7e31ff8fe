/*
 * Binds a CardView that holds a LinearLayout container, a SwitchMaterial and an IconedTextView.
 * bind resolves the three children in that order and throws with the first missing ID. inflate
 * builds the card from Layouts.switchCard, attaches it to parent only when asked, and then binds
 * it. getRoot returns the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tordanex.android.widgets.IconedTextView;

import res.Ids;
import res.Layouts;

public final class SwitchCardBinding implements ViewBinding {
    private final CardView rootView;

    public final LinearLayout layout;

    public final SwitchMaterial switchView;

    public final IconedTextView iconedText;

    private SwitchCardBinding(CardView rootView, LinearLayout layout, SwitchMaterial switchView, IconedTextView iconedText) {
        this.rootView = rootView;
        this.layout = layout;
        this.switchView = switchView;
        this.iconedText = iconedText;
    }

    /**
     * i is set before each lookup, so if, for example, the switch is missing, the message names
     * Ids.switchView and the label is never searched.
     */
    public static SwitchCardBinding bind(View view) {
        int i = Ids.container;
        LinearLayout layout = ViewBindings.findChildViewById(view, i);
        if (layout != null) {
            i = Ids.switchView;
            SwitchMaterial switchView = ViewBindings.findChildViewById(view, i);
            if (switchView != null) {
                i = Ids.switchLabel;
                IconedTextView iconedText = ViewBindings.findChildViewById(view, i);
                if (iconedText != null) {
                    return new SwitchCardBinding((CardView) view, layout, switchView, iconedText);
                }
            }

        }

        String resourceName = view.getResources().getResourceName(i);
        String str = "Missing required view with ID: ";
        String s = str.concat(resourceName);
        NullPointerException exception = new NullPointerException(s);
        throw exception;
    }

    /**
     * parent is passed to inflate even when not attaching, so layout params come from it. With
     * attachToParent true, parent must be non-null for addView.
     */
    public static SwitchCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(Layouts.switchCard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        SwitchCardBinding binding = SwitchCardBinding.bind(view);
        return binding;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
