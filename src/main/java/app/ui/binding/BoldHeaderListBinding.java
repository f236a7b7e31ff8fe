/*
 * Binds an already inflated tree rooted at a RelativeLayout to six required children: a
 * BoldHeader, a RecyclerView, a RelativeLayout container, and a message area made of a
 * LinearLayout, an image and a text view. bind looks each one up in a fixed order and throws on
 * the first that is absent, then stores them all in final fields next to the root. No inflate
 * method is present, so callers must supply the root view themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;

import com.tordanex.android.views.BoldHeader;

public final class BoldHeaderListBinding implements ViewBinding {
    private final RelativeLayout root;

    public final BoldHeader header;

    public final RecyclerView recyclerView;

    /**
     * Found by LayoutIds.contentContainer among the root's descendants, so it is a separate view
     * from the root, even though both are RelativeLayouts.
     */
    public final RelativeLayout container;

    /**
     * Field names differ from their ids: layout, icon and titleText come from
     * LayoutIds.messageBox, messageIcon and messageText.
     */
    public final LinearLayout layout;

    public final AppCompatImageView icon;

    public final AppCompatTextView titleText;

    private BoldHeaderListBinding(RelativeLayout root, BoldHeader header,
            RecyclerView recyclerView, RelativeLayout container, LinearLayout layout,
            AppCompatImageView icon, AppCompatTextView titleText) {
        this.root = root;
        this.header = header;
        this.recyclerView = recyclerView;
        this.container = container;
        this.layout = layout;
        this.icon = icon;
        this.titleText = titleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static BoldHeaderListBinding bind(View rootView) {
        
        // Lookups run in field order: header, list, contentContainer, messageBox, messageIcon,
        // messageText. If both list and messageIcon were missing, only list would be named in the
        // exception.
        BoldHeader header = ViewBindings.findChildViewById(rootView, LayoutIds.header);
        if (header == null) {
            // getResourceName turns the numeric id into its full resource name, so the message
            // names the view that is missing.
            String missingId = rootView.getResources().getResourceName(LayoutIds.header);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, LayoutIds.list);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        RelativeLayout container = ViewBindings.findChildViewById(rootView, LayoutIds.contentContainer);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.contentContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        LinearLayout layout = ViewBindings.findChildViewById(rootView, LayoutIds.messageBox);
        if (layout == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.messageBox);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, LayoutIds.messageIcon);
        if (icon == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.messageIcon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, LayoutIds.messageText);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.messageText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        // The root must be a RelativeLayout; any other type fails the cast with
        // ClassCastException.
        return new BoldHeaderListBinding((RelativeLayout) rootView, header, recyclerView, container,
                layout, icon, titleText);
    }
}
