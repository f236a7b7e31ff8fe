/*
 * Holds typed references to the views of the main screen layout and to the DhikrViewModel it
 * displays, so callers reach views through fields instead of repeated lookups. The static bind
 * methods attach to a view that is already inflated. They cast the result of the base class's
 * layout-id lookup to this type, which works only for a view inflated from the main screen layout.
 * A concrete subclass fills every field through the protected constructor and implements
 * setViewModel. getViewModel only reads the variable that setter stores.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import dhikr.DhikrViewModel;

public abstract class MainScreenBinding extends ViewDataBinding {

    @NonNull
    public final TextView dayText;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton forwardButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final AppCompatImageView imageFour;

    @NonNull
    public final AppCompatImageView imageFive;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final LinearLayout timesLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView fajrText;

    @NonNull
    public final TextView dhuhrText;

    @NonNull
    public final ImageButton settingsButton;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final TextView dateText;

    /**
     * Null until a subclass's setViewModel stores a model, so code that reads it must handle null.
     */
    protected DhikrViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     * The view arguments are stored exactly as given, in the order the subclass pulls them from
     * the layout.
     */
    protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dayText, ImageButton backButton, ImageButton forwardButton,
            ImageButton closeButton, Guideline startGuideline, Guideline endGuideline,
            AppCompatImageView imageOne, AppCompatImageView imageTwo,
            AppCompatImageView imageThree, AppCompatImageView imageFour,
            AppCompatImageView imageFive, LinearLayout headerLayout, ConstraintLayout topLayout,
            ConstraintLayout bottomLayout, LinearLayout timesLayout, AppCompatImageView iconImage,
            TextView fajrText, TextView dhuhrText, ImageButton settingsButton,
            AppCompatTextView headerText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayText = dayText;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.closeButton = closeButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.headerLayout = headerLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.timesLayout = timesLayout;
        this.iconImage = iconImage;
        this.fajrText = fajrText;
        this.dhuhrText = dhuhrText;
        this.settingsButton = settingsButton;
        this.headerText = headerText;
        this.dateText = dateText;
    }

    public static MainScreenBinding bind(@NonNull View view) {
        // The returned default component is discarded, and binding goes on with a null component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static MainScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from the main screen layout, because the
        // base class picks the concrete binding by that layout id.
        return (MainScreenBinding) ViewDataBinding.bind(component, view, LayoutIds.mainScreen);
    }

    /**
     * Implementations store the model and schedule a rebind so the views reflect it.
     */
    public abstract void setViewModel(@Nullable DhikrViewModel viewModel);

    @Nullable
    public DhikrViewModel getViewModel() {
        return mViewModel;
    }
}
