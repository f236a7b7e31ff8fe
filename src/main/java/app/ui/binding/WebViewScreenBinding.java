/*
 * Gives typed access to a ConstraintLayout screen that holds a WebView along with an app bar, two
 * RelativeLayouts, a FloatingActionButton, two image views and an included layout bound through
 * SettingsItemsBinding. bind looks up eight children in order, binding the included layout's root
 * as a nested binding. It throws naming the first ID it cannot find. There is no inflate method,
 * so a view inflated elsewhere must be passed in.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import res.Ids;

public final class WebViewScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppBarLayout appBar;

    public final AppCompatImageView backIcon;

    /**
     * Found under Ids.container.
     */
    public final RelativeLayout topLayout;

    public final FloatingActionButton fab;

    public final RelativeLayout bottomLayout;

    public final AppCompatImageView iconView;

    /**
     * A nested binding built from the view found under Ids.settingsItems, not a plain view.
     */
    public final SettingsItemsBinding settingsItems;

    public final WebView webView;

    private WebViewScreenBinding(ConstraintLayout rootView, AppBarLayout appBar, AppCompatImageView backIcon, RelativeLayout topLayout, FloatingActionButton fab, RelativeLayout bottomLayout, AppCompatImageView iconView, SettingsItemsBinding settingsItems, WebView webView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backIcon = backIcon;
        this.topLayout = topLayout;
        this.fab = fab;
        this.bottomLayout = bottomLayout;
        this.iconView = iconView;
        this.settingsItems = settingsItems;
        this.webView = webView;
    }

    /**
     * Order is appBar, back, container, fab, bottomLayout, iconView, settingsItems, webView. If,
     * for example, the web view is the only one missing, every earlier lookup and the nested bind
     * run first, and the message names Ids.webView.
     */
    public static WebViewScreenBinding bind(View view) {
        int i = Ids.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(view, i);
        if (appBar != null) {
            i = Ids.back;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(view, i);
            if (backIcon != null) {
                i = Ids.container;
                RelativeLayout topLayout = ViewBindings.findChildViewById(view, i);
                if (topLayout != null) {
                    i = Ids.fab;
                    FloatingActionButton fab = ViewBindings.findChildViewById(view, i);
                    if (fab != null) {
                        i = Ids.bottomLayout;
                        RelativeLayout bottomLayout = ViewBindings.findChildViewById(view, i);
                        if (bottomLayout != null) {
                            i = Ids.iconView;
                            AppCompatImageView iconView = ViewBindings.findChildViewById(view, i);
                            if (iconView != null) {
                                i = Ids.settingsItems;
                                View settingsItemsView = ViewBindings.findChildViewById(view, i);
                                if (settingsItemsView != null) {
                                    // Runs before the web view lookup, so an error raised inside
                                    // this nested bind propagates as is and the web view is never
                                    // searched.
                                    SettingsItemsBinding settingsItems = SettingsItemsBinding.bind(settingsItemsView);
                                    i = Ids.webView;
                                    WebView webView = ViewBindings.findChildViewById(view, i);
                                    if (webView != null) {
                                        // The root must be a ConstraintLayout; any other type
                                        // fails this cast with ClassCastException.
                                        return new WebViewScreenBinding((ConstraintLayout) view, appBar, backIcon, topLayout, fab, bottomLayout, iconView, settingsItems, webView);
                                    }
                                }
                            }
                        }
                    }

                }

            }

        }

        String resourceName = view.getResources().getResourceName(i);
        String str = "Missing required view with ID: ";
        String s = str.concat(resourceName);
        NullPointerException exception = new NullPointerException(s);
        throw exception;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
