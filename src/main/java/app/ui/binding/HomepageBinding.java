/*
 * Gives typed access to the sections of a scrolling home page whose root is a NestedScrollView.
 * bind looks up nine required children one after another, each lookup guarded by the success of
 * all earlier ones. It either returns a binding holding every one of them or throws, naming the
 * first ID it failed to find. inflate creates the layout from Layouts.homepage and then calls
 * bind, so the whole page can be built in one step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.views.homepage.FeatureProphetsLayout;
import com.tordanex.android.views.homepage.FeaturedDuaLayout;
import com.tordanex.android.views.homepage.FeaturedReadingLayout;
import com.tordanex.android.views.homepage.QuranEtiquetteLayout;
import com.tordanex.android.views.homepage.QuranSolutionVersesLayout;
import com.tordanex.android.views.homepage.ReadHistoryLayout;

import res.Ids;
import res.Layouts;

public final class HomepageBinding implements ViewBinding {
    /**
     * The NestedScrollView passed to bind; getRoot exposes it, while the nine public fields point
     * to views inside it.
     */
    private final NestedScrollView rootView;

    /**
     * The fields below include custom layout types; the binding only stores them and calls no
     * methods on them.
     */
    public final FrameLayout frameLayout;

    public final LinearLayout linearLayout;

    public final QuranEtiquetteLayout etiquetteLayout;

    public final FeaturedDuaLayout duaLayout;

    public final FeaturedReadingLayout readingLayout;

    public final FeatureProphetsLayout prophetsLayout;

    public final AppCompatImageView imageView;

    public final ReadHistoryLayout historyLayout;

    public final QuranSolutionVersesLayout versesLayout;

    private HomepageBinding(NestedScrollView rootView, FrameLayout frameLayout, LinearLayout linearLayout, QuranEtiquetteLayout etiquetteLayout, FeaturedDuaLayout duaLayout, FeaturedReadingLayout readingLayout, FeatureProphetsLayout prophetsLayout, AppCompatImageView imageView, ReadHistoryLayout historyLayout, QuranSolutionVersesLayout versesLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.etiquetteLayout = etiquetteLayout;
        this.duaLayout = duaLayout;
        this.readingLayout = readingLayout;
        this.prophetsLayout = prophetsLayout;
        this.imageView = imageView;
        this.historyLayout = historyLayout;
        this.versesLayout = versesLayout;
    }

    /**
     * Lookup order is frameLayout, container, etiquette, featuredDua, featuredReading, prophets,
     * imageView, readHistory, solutionVerses. Because i is set before each lookup, a failure
     * leaves it on the failing ID. For example, if the first five succeed and the prophets lookup
     * returns null, i equals Ids.prophets at the throw, and the remaining three IDs are never
     * searched.
     */
    public static HomepageBinding bind(View view) {
        int i = Ids.frameLayout;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = Ids.container;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = Ids.etiquette;
                QuranEtiquetteLayout etiquetteLayout = ViewBindings.findChildViewById(view, i);
                if (etiquetteLayout != null) {
                    i = Ids.featuredDua;
                    FeaturedDuaLayout duaLayout = ViewBindings.findChildViewById(view, i);
                    if (duaLayout != null) {
                        i = Ids.featuredReading;
                        FeaturedReadingLayout readingLayout = ViewBindings.findChildViewById(view, i);
                        if (readingLayout != null) {
                            i = Ids.prophets;
                            FeatureProphetsLayout prophetsLayout = ViewBindings.findChildViewById(view, i);
                            if (prophetsLayout != null) {
                                i = Ids.imageView;
                                AppCompatImageView imageView = ViewBindings.findChildViewById(view, i);
                                if (imageView != null) {
                                    i = Ids.readHistory;
                                    ReadHistoryLayout historyLayout = ViewBindings.findChildViewById(view, i);
                                    if (historyLayout != null) {
                                        i = Ids.solutionVerses;
                                        QuranSolutionVersesLayout versesLayout = ViewBindings.findChildViewById(view, i);
                                        if (versesLayout != null) {
                                            // The root must be a NestedScrollView; any other type
                                            // fails this cast with ClassCastException once all
                                            // nine children are found.
                                            return new HomepageBinding((NestedScrollView) view, frameLayout, linearLayout, etiquetteLayout, duaLayout, readingLayout, prophetsLayout, imageView, historyLayout, versesLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

            }

        }

        // Reached only from a null lookup; the message carries the resource name of i, not the raw
        // integer.
        String resourceName = view.getResources().getResourceName(i);
        String str = "Missing required view with ID: ";
        String s = str.concat(resourceName);
        NullPointerException exception = new NullPointerException(s);
        throw exception;
    }

    /**
     * Passing parent while inflating with attachToParent false lets the inflater build layout
     * params from parent without adding the view. The view is then added by hand only when
     * attachToParent is true, so parent may be null only when attachToParent is false. bind runs
     * after addView, so a missing child throws after the view has been added.
     */
    public static HomepageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(Layouts.homepage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        HomepageBinding binding = HomepageBinding.bind(view);
        return binding;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
