/*
 * Binds a LinearLayout root holding a label text, a LinearLayout container, a CardView named card,
 * and a value text. There is only bind and no inflate, so the view comes from the caller. bind
 * searches the four children in order and returns a holder, or throws an exception naming the
 * first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;

public final class LabelCardBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatTextView label;

    public final LinearLayout container;

    public final CardView card;

    public final AppCompatTextView value;

    private LabelCardBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView label,
            @NonNull LinearLayout container, @NonNull CardView card,
            @NonNull AppCompatTextView value) {
        this.root = root;
        this.label = label;
        this.container = container;
        this.card = card;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LabelCardBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is label, container, card, value. Example: if label and container are
        // found but card is not, id becomes cardId, and value is never searched.
        missingId: {
            int labelId = LayoutIds.label;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, labelId);
            if (label != null) {
                // container is found by LayoutIds.cardContainer, and value below by
                // LayoutIds.text; the layout must use these ids.
                int containerId = LayoutIds.cardContainer;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, containerId);
                if (container != null) {
                    int cardId = LayoutIds.card;
                    CardView card = (CardView) ViewBindings.findChildViewById(rootView, cardId);
                    if (card != null) {
                        int valueId = LayoutIds.text;
                        AppCompatTextView value = (AppCompatTextView) ViewBindings.findChildViewById(rootView, valueId);
                        if (value != null) {
                            // The root is cast to LinearLayout after all four children were found.
                            return new LabelCardBinding((LinearLayout) rootView, label, container, card, value);
                        }
                        id = valueId;
                    } else id = cardId;
                } else id = containerId;
            } else id = labelId;
        }
        // The message names the resource of the first absent child only.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
