/*
 * Abstract data binding base for a scripture list item, holding the eight views of the item layout
 * and the fragment, item model and view model that the item binds. AsmaUlHusnaItemBinding extends
 * it: its setters fill the protected fields, and its click handler reads them at tap time, so the
 * getters here reflect the last value set, or null before any set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel;
import com.dradaro.qiblafinder.muslim.android2023.ui.home.HomeFragment;

import enums.ScriptureType;

public abstract class ScriptureItemBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout shareContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final AppCompatTextView textRead;

    @NonNull
    public final AppCompatTextView textShare;

    @NonNull
    public final AppCompatTextView bottomButton;

    @NonNull
    public final TextView labelView;

    /**
     * These are written only by subclass setters, since this class never assigns them.
     */
    protected HomeFragment homeFragment;

    protected ScriptureType itemModel;

    protected ScriptureViewModel scripture;

    protected ScriptureItemBindingBase(Object obj, View view, int localFieldCount,
                                       LinearLayout shareContainer,
                                       ConstraintLayout rootLayout,
                                       TextView titleView,
                                       TextView subtitleView,
                                       AppCompatTextView textRead,
                                       AppCompatTextView textShare,
                                       AppCompatTextView bottomButton,
                                       TextView labelView) {
        // localFieldCount tells ViewDataBinding how many observables the subclass registers;
        // AsmaUlHusnaItemBinding passes 1 for its LiveData.
        super(obj, view, localFieldCount);
        this.shareContainer = shareContainer;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.textRead = textRead;
        this.textShare = textShare;
        this.bottomButton = bottomButton;
        this.labelView = labelView;
    }

    public abstract void setHomeFragment(@Nullable HomeFragment fragment);

    @Nullable
    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    public abstract void setItemModel(@Nullable ScriptureType model);

    @Nullable
    public ScriptureType getItemModel() {
        return itemModel;
    }

    public abstract void setScripture(@Nullable ScriptureViewModel scripture);

    @Nullable
    public ScriptureViewModel getScripture() {
        return scripture;
    }

}
