/*
 * Binds a ConstraintLayout panel holding an image, a RecyclerView and two TextViews into an
 * immutable holder. bind tries each id in turn and returns the holder only when all four are
 * found. Otherwise it throws a NullPointerException naming the first missing id. The private
 * constructor makes bind the only entry point.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public final class ListPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;
    private ListPanelBinding(ConstraintLayout rootView, AppCompatImageView imageView,
            RecyclerView recyclerView, TextView subtitleView,
            TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    /**
     * Lookups run in the order iconImage, panelList, panelSubtitle, panelTitle. For example, a
     * layout lacking only panelTitle passes three lookups and fails with that name. In the
     * constructor call, textView becomes subtitleView and textView1 becomes titleView.
     */
    public static ListPanelBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.iconImage;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = ViewIds.panelList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = ViewIds.panelSubtitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = ViewIds.panelTitle;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            // The root is cast last, and a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new ListPanelBinding((ConstraintLayout) rootView, imageView, recyclerView, textView, textView1);
        }
        // id still holds the failing lookup's id here, because each step sets it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
