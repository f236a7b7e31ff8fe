/*
 * Wraps a layout rooted at a CardView that holds one required AppCompatTextView, found by
 * LayoutIds.text. inflate builds the views from StringIds.cardText and hands the root to bind,
 * which checks that the text view exists before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

public final class CardTextBinding2 implements ViewBinding {
    private final CardView root;

    public final AppCompatTextView textView;

    private CardTextBinding2(CardView root, AppCompatTextView textView
    ) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * Only this three-argument form exists; parent must be non-null when attachToParent is true,
     * because addView is called on it.
     */
    public static CardTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.cardText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardTextBinding2 bind(View rootView) {
        
        AppCompatTextView textView = ViewBindings.findChildViewById(rootView, LayoutIds.text);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        // The root must be a CardView; any other root type fails the cast.
        return new CardTextBinding2((CardView) rootView, textView
        );
    }
}
