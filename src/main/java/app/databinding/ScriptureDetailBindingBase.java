/*
 * Abstract data binding base for a scripture detail layout. It holds the layout's views as final
 * public fields and three bound variables. The setters are abstract, so each subclass records its
 * own dirty bit and requests a rebind, while the getters here just return the stored field, which
 * is null until its setter has run.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel;
import com.dradaro.qiblafinder.muslim.android2023.ui.home.HomeFragment;

import enums.ScriptureType;

public abstract class ScriptureDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final AppCompatImageView playIcon;

    @NonNull
    public final LinearLayout shareContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView arabicView;

    @NonNull
    public final TextView transliterationView;

    @NonNull
    public final TextView meaningView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView numberView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AppCompatTextView textRead;

    @NonNull
    public final AppCompatTextView textShare;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView noteView;

    @NonNull
    public final AppCompatTextView footerLabel;

    /**
     * These are protected so that subclass setters can write them and subclass binding or click
     * code can read them; no code in this class changes them.
     */
    protected HomeFragment homeFragment;

    protected ScriptureType itemModel;

    protected ScriptureViewModel scripture;

    /**
     * The views arrive already resolved from the subclass's mapped slots and are stored unchanged.
     */
    protected ScriptureDetailBindingBase(Object obj, View view, int localFieldCount,
                                       AppCompatImageView shareIcon,
                                       AppCompatImageView playIcon,

                                       LinearLayout shareContainer,
                                       ConstraintLayout rootLayout,

                                       TextView arabicView,
                                       TextView transliterationView,

                                       TextView meaningView,
                                       TextView nameView,

                                       TextView numberView,
                                       TextView titleView,

                                       AppCompatTextView textRead,
                                       AppCompatTextView textShare,

                                       TextView detailView,
                                       TextView noteView,
                                       AppCompatTextView footerLabel
    ) {
        // localFieldCount is the number of observable slots the subclass may register.
        super(obj, view, localFieldCount);

        this.shareIcon = shareIcon;
        this.playIcon = playIcon;

        this.shareContainer = shareContainer;
        this.rootLayout = rootLayout;

        this.arabicView = arabicView;
        this.transliterationView = transliterationView;

        this.meaningView = meaningView;
        this.nameView = nameView;

        this.numberView = numberView;
        this.titleView = titleView;

        this.textRead = textRead;
        this.textShare = textShare;

        this.detailView = detailView;
        this.noteView = noteView;

        this.footerLabel = footerLabel;

    }

    /**
     * Implementations are expected to store the fragment and schedule a rebind, as the getter
     * below only reads the field.
     */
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
