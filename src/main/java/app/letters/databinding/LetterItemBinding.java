/*
 * Binds the letter list row: inflate or bind finds the Arabic, translation and transliteration
 * text views by id once and holds them, together with the LinearLayout root, for whatever code
 * fills the row.
 */
package app.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.learn_quran.R;

/** View binding of layout/letter_item. */
public final class LetterItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView arabicTextView;
    public final TextView translationTextView;
    public final TextView transliterationTextView;

    private LetterItemBinding(LinearLayout rootView, TextView arabicTextView, TextView translationTextView, TextView transliterationTextView) {
        this.rootView = rootView;
        this.arabicTextView = arabicTextView;
        this.translationTextView = translationTextView;
        this.transliterationTextView = transliterationTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LetterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the row its layout params without attaching it, and attachToParent
        // then decides whether it is added; parent may be null only when that flag is false.
        View root = inflater.inflate(R.layout.letter_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LetterItemBinding bind(View rootView) {
        // All three text views are required, and the first one that is missing aborts binding
        // through require.
        return new LetterItemBinding((LinearLayout) rootView,
                require(rootView, R.id.arabicTextView),
                require(rootView, R.id.translationTextView),
                require(rootView, R.id.transliterationTextView));
    }

    /**
     * Generic so each call site gets the view type it expects; a wrong type shows up as
     * ClassCastException where the result is assigned.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
