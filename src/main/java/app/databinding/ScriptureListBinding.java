/*
 * Base data binding for the scripture list screen. It exposes an icon, a layout, the RecyclerView,
 * a SeekBar and a value text, and keeps the ScriptureViewModel for a subclass to bind. It binds an
 * already inflated root against LayoutIds.scriptureList.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel;

import ids.LayoutIds;

public abstract class ScriptureListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Stores the views passed up by the subclass constructor; localFieldCount is the number of
     * observable fields that subclass watches.
     */
    protected ScriptureListBinding(final Object bindingComponent, final View root,
                                   final int localFieldCount,
                                   final AppCompatImageView iconView,
                                   final LinearLayout layout,
                                   final RecyclerView recyclerView,
                                   final SeekBar seekBar,
                                   final AppCompatTextView valueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.valueText = valueText;
    }

    /**
     * The subclass stores the view model and schedules a rebind; getModel returns the last value
     * set, or null.
     */
    public abstract void setModel(@Nullable ScriptureViewModel Model);

    @Nullable
    public ScriptureViewModel getModel() {
        return model;
    }

    @Nullable
    protected ScriptureViewModel model;

    public static ScriptureListBinding bind(@NonNull final View root) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null binding component to the overload below.
        return bind(root, null);
    }

    @NonNull
    public static ScriptureListBinding bind(@NonNull final View root,
                                               @Nullable final Object bindingComponent) {
        // Binds without inflating: root must already be the scriptureList layout, and the result
        // is cast to this type.
        return (ScriptureListBinding) ViewDataBinding.bind(bindingComponent, root, LayoutIds.scriptureList);
    }
}
