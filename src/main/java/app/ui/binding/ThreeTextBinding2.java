/*
 * Wraps a layout rooted at a LinearLayout with three required AppCompatTextViews found by
 * LayoutIds.firstText, secondText and thirdText. The inflate overloads build the views from
 * StringIds.threeText and pass the root to bind. bind checks the three ids in that order, throws
 * on the first that is absent, and otherwise builds the binding with all three fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

public final class ThreeTextBinding2 implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    /**
     * Private, so every instance comes from bind with all three views already verified.
     */
    private ThreeTextBinding2(LinearLayout root, AppCompatTextView firstText, AppCompatTextView secondText,
            AppCompatTextView thirdText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Null parent and no attach: the caller gets a detached root that it must add to a parent
     * itself.
     */
    public static ThreeTextBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThreeTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false so the returned View is the LinearLayout root that bind casts; attaching
        // is done below when requested.
        View root = inflater.inflate(StringIds.threeText, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ThreeTextBinding2 bind(View rootView) {
        
        // Lookups go first, second, third; with second and third both missing, only
        // LayoutIds.secondText is named.
        AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, LayoutIds.firstText);
        if (firstText == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.firstText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, LayoutIds.secondText);
        if (secondText == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.secondText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, LayoutIds.thirdText);
        if (thirdText == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.thirdText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ThreeTextBinding2((LinearLayout) rootView, firstText, secondText, thirdText
        );
    }
}
