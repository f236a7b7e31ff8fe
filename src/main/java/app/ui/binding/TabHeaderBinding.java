/*
 * Binds an existing tree rooted at a LinearLayout to a BoldHeader found by LayoutIds.header and a
 * TabLayout2 found by LayoutIds.tabLayout. There is no inflate method, so the caller must pass a
 * root that is already inflated. bind requires both children and reports the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;

import com.tordanex.android.views.BoldHeader;
import com.tordanex.android.views.helper.TabLayout2;

public final class TabHeaderBinding implements ViewBinding {
    private final LinearLayout root;

    public final BoldHeader header;

    public final TabLayout2 tabLayout;

    private TabHeaderBinding(LinearLayout root, BoldHeader header, TabLayout2 tabLayout
    ) {
        this.root = root;
        this.header = header;
        this.tabLayout = tabLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TabHeaderBinding bind(View rootView) {
        
        // The header is checked before the tab layout; the resource name of the first id that is
        // not found goes into the exception.
        BoldHeader header = ViewBindings.findChildViewById(rootView, LayoutIds.header);
        if (header == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.header);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        TabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, LayoutIds.tabLayout);
        if (tabLayout == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.tabLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        // The root must be a LinearLayout for the cast to succeed.
        return new TabHeaderBinding((LinearLayout) rootView, header, tabLayout
        );
    }
}
