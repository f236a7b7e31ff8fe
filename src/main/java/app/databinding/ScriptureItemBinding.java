/*
 * Base data binding for one scripture name row. It exposes a guideline, four icons and the name,
 * Arabic and meaning TextViews, and keeps the AsmaUlHusnaModel for a subclass to bind. It binds an
 * already inflated root against LayoutIds.scriptureItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaModel;

import ids.LayoutIds;

public abstract class ScriptureItemBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final AppCompatImageView icon4;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView arabicText;

    @NonNull
    public final TextView meaningText;

    /**
     * Views arrive in the order in which the subclass casts them from its slot array, which is not
     * the order of the slots.
     */
    protected ScriptureItemBinding(final Object bindingComponent, final View root,
                                   final int localFieldCount,
                                   final Guideline guideline,
                                   final AppCompatImageView icon1,
                                   final AppCompatImageView icon2,
                                   final AppCompatImageView icon3,
                                   final AppCompatImageView icon4,
                                   final TextView nameText,
                                   final TextView arabicText,
                                   final TextView meaningText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.nameText = nameText;
        this.arabicText = arabicText;
        this.meaningText = meaningText;
    }

    /**
     * The subclass stores the model and schedules a rebind; getModel reads the stored field and
     * returns null until one is set.
     */
    public abstract void setModel(@Nullable AsmaUlHusnaModel Model);

    @Nullable
    public AsmaUlHusnaModel getModel() {
        return model;
    }

    @Nullable
    protected AsmaUlHusnaModel model;

    public static ScriptureItemBinding bind(@NonNull final View root) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null binding component to the overload below.
        return bind(root, null);
    }

    @NonNull
    public static ScriptureItemBinding bind(@NonNull final View root,
                                               @Nullable final Object bindingComponent) {
        // No inflation happens here: root must already be the scriptureItem layout, and the result
        // is cast to this type.
        return (ScriptureItemBinding) ViewDataBinding.bind(bindingComponent, root, LayoutIds.scriptureItem);
    }

}
