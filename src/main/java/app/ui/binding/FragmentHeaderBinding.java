/*
 * Binds a LinearLayout root holding a FragmentContainerView and a BoldHeader, giving callers typed
 * fields for both. bind looks up the container first and the header second, and throws naming
 * whichever ID it failed on. There is no inflate method, so the caller must supply a view that is
 * already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.views.BoldHeader;

import res.Ids;

public final class FragmentHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FragmentContainerView fragmentContainer;

    public final BoldHeader header;

    private FragmentHeaderBinding(LinearLayout rootView, FragmentContainerView fragmentContainer, BoldHeader header) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.header = header;
    }

    /**
     * If both children are missing, only Ids.fragmentContainer is reported, because the header
     * lookup never runs.
     */
    public static FragmentHeaderBinding bind(View view) {
        int i = Ids.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, i);
        if (fragmentContainer != null) {
            i = Ids.header;
            BoldHeader header = ViewBindings.findChildViewById(view, i);
            if (header != null) {
                // The root must be a LinearLayout; any other root type fails this cast with
                // ClassCastException.
                return new FragmentHeaderBinding((LinearLayout) view, fragmentContainer, header);
            }
        }

        String resourceName = view.getResources().getResourceName(i);
        String str = "Missing required view with ID: ";
        String s = str.concat(resourceName);
        NullPointerException exception = new NullPointerException(s);
        throw exception;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
