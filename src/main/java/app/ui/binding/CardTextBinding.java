/*
 * Binds a card layout whose root is a CardView with two AppCompatTextView children, title and
 * subtitle. Either inflate overload builds the view and hands it to bind; bind can also be called
 * on a view the caller already has. bind finds both children, then returns a holder whose fields
 * never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

public final class CardTextBinding implements ViewBinding {
    private final CardView root;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    private CardTextBinding(@NonNull CardView root, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view gets no layout params from a container and is not
        // attached; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = StringIds.cardText;
        // The parent is passed only so the inflater can build fitting layout params. Attaching is
        // done separately below, so attachToParent true with a null parent fails at addView.
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CardTextBinding bind(@NonNull View rootView) {
        int id;
        // Children are searched in a fixed order: title first, then subtitle. The first one not
        // found stores its id and falls out of the block to the throw, so only that id is
        // reported. A view with the right id but another type throws ClassCastException instead.
        missingId: {
            int titleId = LayoutIds.cardTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, titleId);
            if (title != null) {
                int subtitleId = LayoutIds.cardSubtitle;
                AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, subtitleId);
                if (subtitle != null) {
                    return new CardTextBinding((CardView) rootView, title, subtitle);
                }
                id = subtitleId;
            } else id = titleId;
        }
        // getResourceName turns the int id into its package-qualified name, so the message shows
        // which child the layout lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
