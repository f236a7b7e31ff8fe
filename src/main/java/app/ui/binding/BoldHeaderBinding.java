/*
 * Binds an existing view tree, whose root must be a LinearLayout, to a LinearLayout found by
 * LayoutIds.container and a BoldHeader found by LayoutIds.header. Only bind is offered, so the
 * caller inflates the layout itself and passes in its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;

import com.tordanex.android.views.BoldHeader;

public final class BoldHeaderBinding implements ViewBinding {
    private final LinearLayout root;

    public final LinearLayout layout;

    public final BoldHeader header;

    private BoldHeaderBinding(LinearLayout root, LinearLayout layout, BoldHeader header
    ) {
        this.root = root;
        this.layout = layout;
        this.header = header;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BoldHeaderBinding bind(View rootView) {
        
        // A missing view throws NullPointerException naming its resource; the container is checked
        // before the header, so only the first absent one is reported.
        LinearLayout layout = ViewBindings.findChildViewById(rootView, LayoutIds.container);
        if (layout == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        BoldHeader header = ViewBindings.findChildViewById(rootView, LayoutIds.header);
        if (header == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.header);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        // rootView becomes the root field and must be a LinearLayout, or the cast fails.
        return new BoldHeaderBinding((LinearLayout) rootView, layout, header
        );
    }
}
