/*
 * Binds an existing tree rooted at a LinearLayout to five required children: a header image, two
 * RelativeLayout containers, a title text view and a WebView. There is no inflate method, so the
 * caller passes a root that is already inflated. bind looks each child up by its LayoutIds
 * constant in a fixed order and throws NullPointerException naming the first one that is missing.
 * The returned object keeps all five views in final fields for direct access.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;

public final class WebViewPageBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Named icon, but found by LayoutIds.headerIcon.
     */
    public final AppCompatImageView icon;

    /**
     * leftContainer comes from LayoutIds.container and rightContainer from
     * LayoutIds.contentContainer; the names left and right are not checked against the layout
     * anywhere in this class.
     */
    public final RelativeLayout leftContainer;

    public final RelativeLayout rightContainer;

    public final AppCompatTextView titleText;

    public final WebView webView;

    private WebViewPageBinding(LinearLayout root, AppCompatImageView icon,
            RelativeLayout leftContainer, RelativeLayout rightContainer, AppCompatTextView titleText,
            WebView webView) {
        this.root = root;
        this.icon = icon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static WebViewPageBinding bind(View rootView) {
        
        // Checks run headerIcon, container, contentContainer, titleText, webView; if both
        // containers are missing, only LayoutIds.container is reported.
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, LayoutIds.headerIcon);
        if (icon == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.headerIcon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        RelativeLayout leftContainer = ViewBindings.findChildViewById(rootView, LayoutIds.container);
        if (leftContainer == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        RelativeLayout rightContainer = ViewBindings.findChildViewById(rootView, LayoutIds.contentContainer);
        if (rightContainer == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.contentContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, LayoutIds.titleText);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.titleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        // Checked last, so a missing WebView is reported only when the other four views were
        // found.
        WebView webView = ViewBindings.findChildViewById(rootView, LayoutIds.webView);
        if (webView == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.webView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        // The root must be a LinearLayout; any other type fails the cast with ClassCastException.
        return new WebViewPageBinding((LinearLayout) rootView, icon, leftContainer, rightContainer,
                titleText, webView);
    }
}
