/*
 * Holds typed references to the views of a screen whose root is a CoordinatorLayout, so callers
 * use fields instead of repeated ID lookups. The constructor is private, so bind is the only way
 * to build an instance. bind looks up six required children in a fixed order and either returns a
 * binding holding all of them or throws, naming the first ID it could not find. getRoot returns
 * the root view that was passed to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import res.Ids;

public final class CoordinatorScreenBinding implements ViewBinding {
    /**
     * The view passed to bind, stored after the cast to CoordinatorLayout; getRoot returns it
     * unchanged.
     */
    private final CoordinatorLayout rootView;

    /**
     * Found under Ids.back, not under an ID named after the field.
     */
    public final AppCompatImageView primaryImage;

    public final AppCompatImageView secondaryImage;

    /**
     * Found under Ids.header.
     */
    public final AppBarLayout appBar;

    public final AppCompatTextView titleText;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    private CoordinatorScreenBinding(CoordinatorLayout rootView, AppCompatImageView primaryImage, AppCompatImageView secondaryImage, AppBarLayout appBar, AppCompatTextView titleText, ConstraintLayout contentLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.appBar = appBar;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Each lookup runs only if every earlier one succeeded, and i is reassigned just before each
     * lookup, so on failure it holds the ID of the first missing child. For example, if the title
     * text is absent, i is Ids.titleText when control reaches the throw, and contentLayout and
     * recyclerView are never searched.
     */
    public static CoordinatorScreenBinding bind(View view) {
        int i = Ids.back;
        AppCompatImageView primaryImage = ViewBindings.findChildViewById(view, i);
        if (primaryImage != null) {
            i = Ids.secondaryImage;
            AppCompatImageView secondaryImage = ViewBindings.findChildViewById(view, i);
            if (secondaryImage != null) {
                i = Ids.header;
                AppBarLayout appBar = ViewBindings.findChildViewById(view, i);
                if (appBar != null) {
                    i = Ids.titleText;
                    AppCompatTextView titleText = ViewBindings.findChildViewById(view, i);
                    if (titleText != null) {
                        i = Ids.contentLayout;
                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, i);
                        if (contentLayout != null) {
                            i = Ids.recyclerView;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                // The cast throws ClassCastException if the root passed in is not
                                // a CoordinatorLayout, even when all six children were found.
                                return new CoordinatorScreenBinding((CoordinatorLayout) view, primaryImage, secondaryImage, appBar, titleText, contentLayout, recyclerView);
                            }
                        }
                    }

                }

            }

        }

        // Reached only when a lookup returned null; getResourceName turns the integer ID into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        String str = "Missing required view with ID: ";
        String s = str.concat(resourceName);
        NullPointerException exception = new NullPointerException(s);
        throw exception;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
