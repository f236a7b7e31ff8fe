/*
 * Binds a CardView that holds a LinearLayout and two child views, each bound with
 * SeekBarSettingBinding, so the two section fields are nested bindings rather than plain views.
 * bind finds each section's root view by ID and hands it to SeekBarSettingBinding.bind, then looks
 * up the container between them. inflate creates the layout and then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

public final class DualSectionCardBinding implements ViewBinding {
    private final CardView rootView;

    public final SeekBarSettingBinding firstSection;

    public final LinearLayout layout;

    public final SeekBarSettingBinding secondSection;

    private DualSectionCardBinding(CardView rootView, SeekBarSettingBinding firstSection, LinearLayout layout, SeekBarSettingBinding secondSection) {
        this.rootView = rootView;
        this.firstSection = firstSection;
        this.layout = layout;
        this.secondSection = secondSection;
    }

    public static DualSectionCardBinding bind(View view) {
        int i = Ids.firstSection;
        View firstSectionView = ViewBindings.findChildViewById(view, i);
        if (firstSectionView != null) {
            // i is not changed by lookups inside this nested bind, so the message below only ever
            // names IDs looked up in this method.
            SeekBarSettingBinding firstSection = SeekBarSettingBinding.bind(firstSectionView);
            i = Ids.sectionsContainer;
            LinearLayout layout = ViewBindings.findChildViewById(view, i);
            if (layout != null) {
                i = Ids.secondSection;
                View secondSectionView = ViewBindings.findChildViewById(view, i);
                if (secondSectionView != null) {
                    SeekBarSettingBinding secondSection = SeekBarSettingBinding.bind(secondSectionView);
                    return new DualSectionCardBinding((CardView) view, firstSection, layout, secondSection);
                }
            }

        }

        String resourceName = view.getResources().getResourceName(i);
        String str = "Missing required view with ID: ";
        String s = str.concat(resourceName);
        NullPointerException exception = new NullPointerException(s);
        throw exception;
    }

    public static DualSectionCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the inflater take layout params from
        // parent. Attaching is then done by hand with addView, which needs a non-null parent
        // whenever attachToParent is true.
        View view = inflater.inflate(Layouts.dualSectionCard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        DualSectionCardBinding binding = DualSectionCardBinding.bind(view);
        return binding;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
