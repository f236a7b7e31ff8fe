/*
 * Wraps a layout rooted at a LinearLayout that holds a QuranPageHeadView and a nested
 * LinearLayout, both required. The inflate overloads build the views from StringIds.pageHead and
 * hand the root to bind. bind finds the head view by LayoutIds.header and the inner layout by
 * LayoutIds.pageLayout, throwing on the first that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

import com.tordanex.android.views.reader.QuranPageHeadView;

public final class PageHeadBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Found by LayoutIds.header, the same id other bindings use for BoldHeader; here the view at
     * that id must be a QuranPageHeadView.
     */
    public final QuranPageHeadView pageHeadView;

    public final LinearLayout layout;

    private PageHeadBinding(LinearLayout root, QuranPageHeadView pageHeadView, LinearLayout layout
    ) {
        this.root = root;
        this.pageHeadView = pageHeadView;
        this.layout = layout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Uses a null parent and no attach, so the root keeps only the layout params defined in its
     * own layout file.
     */
    public static PageHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PageHeadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned View as the layout root, which bind and
        // getRoot rely on.
        View root = inflater.inflate(StringIds.pageHead, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PageHeadBinding bind(View rootView) {
        
        QuranPageHeadView pageHeadView = ViewBindings.findChildViewById(rootView, LayoutIds.header);
        if (pageHeadView == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.header);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        // Checked after the head view, so if both are missing only LayoutIds.header is named.
        LinearLayout layout = ViewBindings.findChildViewById(rootView, LayoutIds.pageLayout);
        if (layout == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.pageLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        // The root must be a LinearLayout; a different root type fails the cast.
        return new PageHeadBinding((LinearLayout) rootView, pageHeadView, layout
        );
    }
}
