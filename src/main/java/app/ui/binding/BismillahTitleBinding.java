/*
 * Wraps a layout whose root is a LinearLayout and exposes three required children, a
 * BismillahView, a ChapterTitleView and an AppCompatTextView, as final fields. The inflate
 * overloads build the views from the layout resource StringIds.bismillahTitle and pass the root to
 * bind. bind looks up each child by its LayoutIds constant and stops at the first one that is
 * absent. Callers keep the returned object and reach the views through its fields instead of
 * repeating lookups; getRoot gives the view to place on screen.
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

import com.tordanex.android.views.reader.BismillahView;
import com.tordanex.android.views.reader.ChapterTitleView;

public final class BismillahTitleBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
     */
    private final LinearLayout root;

    public final BismillahView bismillahView;

    public final ChapterTitleView chapterTitleView;

    /**
     * Found by LayoutIds.infoText, an id whose name does not match this field.
     */
    public final AppCompatTextView titleText;

    private BismillahTitleBinding(LinearLayout root, BismillahView bismillahView,
            ChapterTitleView chapterTitleView, AppCompatTextView titleText) {
        this.root = root;
        this.bismillahView = bismillahView;
        this.chapterTitleView = chapterTitleView;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    public static BismillahTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BismillahTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can build layout params that suit that
        // parent; attaching is done by hand below, so attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(StringIds.bismillahTitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BismillahTitleBinding bind(View rootView) {
        
        // Each lookup searches the root's descendants; the first missing id ends binding with that
        // id's resource name in the message, so ids after it are not checked.
        BismillahView bismillahView = ViewBindings.findChildViewById(rootView, LayoutIds.bismillah);
        if (bismillahView == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.bismillah);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        ChapterTitleView chapterTitleView = ViewBindings.findChildViewById(rootView, LayoutIds.chapterTitle);
        if (chapterTitleView == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.chapterTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, LayoutIds.infoText);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.infoText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new BismillahTitleBinding((LinearLayout) rootView, bismillahView, chapterTitleView,
                titleText);
    }
}
