/*
 * Wraps a footer view that is already inflated. bind hands it to the private constructor, which
 * finds the three dots by id with findViewById. There is no inflate, so the caller does the
 * inflating and attaching.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dradaro.qiblafinder.muslim.android2023.R;

/**
 * View binding of the onboarding pager's footer strip: the strip and its three page dots.
 */
public final class FooterBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView dot1;
    @NonNull
    public final ImageView dot2;
    @NonNull
    public final ImageView dot3;

    private FooterBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // findViewById also matches the root itself and searches the whole tree under it.
        this.dot1 = rootView.findViewById(R.id.dot1);
        this.dot2 = rootView.findViewById(R.id.dot2);
        this.dot3 = rootView.findViewById(R.id.dot3);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        return new FooterBinding(rootView);
    }
}
