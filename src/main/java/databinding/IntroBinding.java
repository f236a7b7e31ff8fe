/*
 * Binds the splash layout: a FrameLayout root holding ad and content containers, an app icon, four
 * Lottie animation views and three text views. Both inflate overloads end in bind. bind looks up
 * each child below the root with ViewBindings.findChildViewById and passes the results straight to
 * the private constructor, which only stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.dradaro.qiblafinder.muslim.android2023.R;

/** View binding of layout intro (the splash screen). */
public final class IntroBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final LinearLayout adContainer;
    @NonNull public final FrameLayout customViewContainer;
    @NonNull public final LinearLayout defaultContainer;
    @NonNull public final ImageView ivAppIcon;
    @NonNull public final LottieAnimationView lottieBg;
    @NonNull public final LottieAnimationView lottieLoading;
    @NonNull public final LottieAnimationView lottieLogo;
    @NonNull public final LottieAnimationView lottieLogoText;
    @NonNull public final TextView txtAppName;
    @NonNull public final TextView txtDesc;
    @NonNull public final TextView txtLoading;

    private IntroBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adContainer,
            @NonNull FrameLayout customViewContainer, @NonNull LinearLayout defaultContainer,
            @NonNull ImageView ivAppIcon, @NonNull LottieAnimationView lottieBg,
            @NonNull LottieAnimationView lottieLoading, @NonNull LottieAnimationView lottieLogo,
            @NonNull LottieAnimationView lottieLogoText, @NonNull TextView txtAppName,
            @NonNull TextView txtDesc, @NonNull TextView txtLoading) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.customViewContainer = customViewContainer;
        this.defaultContainer = defaultContainer;
        this.ivAppIcon = ivAppIcon;
        this.lottieBg = lottieBg;
        this.lottieLoading = lottieLoading;
        this.lottieLogo = lottieLogo;
        this.lottieLogoText = lottieLogoText;
        this.txtAppName = txtAppName;
        this.txtDesc = txtDesc;
        this.txtLoading = txtLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes from the XML are not turned into layout
        // params and nothing is attached. The caller places the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the view gets parent's layout params. It is added,
        // if at all, by the explicit addView.
        View root = inflater.inflate(R.layout.intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntroBinding bind(@NonNull View rootView) {
        // Arguments are matched by position, not by id. The four LottieAnimationView lookups share
        // a type, and so do the three TextView lookups, so swapping two of them still compiles and
        // binds the wrong views. Each lookup result is passed on unchanged.
        return new IntroBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.adContainer),
                ViewBindings.findChildViewById(rootView, R.id.customViewContainer),
                ViewBindings.findChildViewById(rootView, R.id.defaultContainer),
                ViewBindings.findChildViewById(rootView, R.id.ivAppIcon),
                ViewBindings.findChildViewById(rootView, R.id.lottieBg),
                ViewBindings.findChildViewById(rootView, R.id.lottieLoading),
                ViewBindings.findChildViewById(rootView, R.id.lottieLogo),
                ViewBindings.findChildViewById(rootView, R.id.lottieLogoText),
                ViewBindings.findChildViewById(rootView, R.id.txtAppName),
                ViewBindings.findChildViewById(rootView, R.id.txtDesc),
                ViewBindings.findChildViewById(rootView, R.id.txtLoading));
    }
}
