/*
 * Binds one list item that shows a daily name's Arabic text and name, and turns taps on four of
 * its views into calls on a home fragment or a scripture view model. Each setter stores its
 * variable, raises a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock, then updates only the views those bits touch. The daily
 * value comes from a LiveData that the view model supplies and that is registered as local field
 * 0, so each new value reaches onFieldChange and starts another rebind.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaModel;
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel;
import com.dradaro.qiblafinder.muslim.android2023.ui.home.HomeFragment;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ids.ViewIds;
import callback.BindingClickListener;
import enums.ScriptureType;

public class AsmaUlHusnaItemBinding extends ScriptureItemBindingBase implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout2;
    @NonNull
    private final LinearLayout itemLayout;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback14;

    /**
     * Bits: 0x1 means the daily LiveData changed, 0x2 the fragment, 0x4 the item model, 0x8 the
     * view model and 0x10 a full invalidation. The field starts as all ones, and the constructor's
     * invalidateAll replaces that with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The constructor reads these three slots as subtitleView (7), bottomButton (8) and
        // rootLayout (9) of the ten that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.asmaSubtitle, 7);
        sViewsWithIds.put(ViewIds.asmaBottomButton, 8);
        sViewsWithIds.put(ViewIds.asmaContentLayout, 9);
    }


    @SuppressLint("RestrictedApi")
    public AsmaUlHusnaItemBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Observer index 0 is the only one in use, and any other index is ignored. Bit 0x1 makes the
     * next pass re-read the LiveData value and reset both texts.
     */
    private boolean onChangeDailyAsma(LiveData liveData, int index) {
        if (index != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int id, Object obj, int values) {
        boolean rootFlag = false;
        if (id != 0) {
            return false;
        }
        rootFlag = this.onChangeDailyAsma(
                (LiveData) obj,
                values
        );
        return rootFlag;
    }

    @Override
    public void setHomeFragment(@Nullable HomeFragment fragment) {
        this.homeFragment = fragment;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setItemModel(@Nullable ScriptureType model) {
        this.itemModel = model;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setScripture(@Nullable ScriptureViewModel scripture) {
        this.scripture = scripture;
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onClick(int view, @Nullable View eventView) {
        // Ids match the listeners built in the constructor: 1 item layout, 2 shareContainer, 3 left
        // button, 4 right button. A null fragment or view model makes the click a no-op; the item
        // model is passed on even when null.
        switch (view) {
            case 1: {
                HomeFragment fragment = homeFragment;
                ScriptureType model = itemModel;
                if (fragment != null) {
                    fragment.dispatchItem(model);
                }
                return;
            }
            case 2: {
                ScriptureType model = itemModel;
                ScriptureViewModel viewModel = scripture;
                if (viewModel != null) {
                    viewModel.postAyatTrigger(model);
                }
                return;
            }
            case 3: {
                ScriptureType model = itemModel;
                ScriptureViewModel viewModel = scripture;
                if (viewModel != null) {
                    viewModel.postAyatTrigger(model);
                }
                return;
            }
            case 4: {
                ScriptureType model = itemModel;
                ScriptureViewModel viewModel = scripture;
                if (viewModel != null) {
                    viewModel.postDuaTrigger(model);
                }
                return;
            }
            default:
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means that a setter running during this
        // pass sets fresh bits and gets its own later rebind, so its change is not lost.
        long oldFlags;
        synchronized (this) {
            oldFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ScriptureViewModel scripture = this.scripture;

        String des = null;
        String name = null;
        LiveData danem = null;
        // Mask 25 is 0x1 | 0x8 | 0x10: a new LiveData value, a new view model or a full
        // invalidation. Example: after setScripture alone the flags are 0x8, and 0x8 & 25 = 8, so
        // the texts refresh while the listener block (mask 16) is skipped.
        if ((oldFlags & 25) != 0) {
            if (scripture != null) {
                danem = scripture.getDailyAsma();
            }

            // Observes
            updateLiveDataRegistration(0, danem);

            // getValue is null until the LiveData holds a value. In that case both strings stay
            // null and the two text views are cleared.
            AsmaUlHusnaModel asmaUlHusnaModel = danem != null ? (AsmaUlHusnaModel) danem.getValue() : null;
            if (asmaUlHusnaModel != null) {
                des = asmaUlHusnaModel.getArabic();
                name = asmaUlHusnaModel.getName();
            }
        }

        // No variable affects the listeners, so they are attached only on a full invalidation,
        // which the constructor always triggers.
        if ((oldFlags & 16) != 0) {
            this.shareContainer.setOnClickListener(mCallback13);
            this.itemLayout.setOnClickListener(mCallback14);

            this.textRead.setOnClickListener(mCallback12);
            this.textShare.setOnClickListener(mCallback11);

        }
        if ((oldFlags & 25) != 0) {
            // titleView receives the Arabic text and labelView receives the name.
            TextViewBindingAdapter.setText(this.titleView, des);
            TextViewBindingAdapter.setText(this.labelView, name);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs the bit, replacing any pending bits. 0x10 alone still
            // passes both mask 25 and mask 16, so every view is rewritten.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the root view and slot 1 the item layout, and the remaining slots go to the base
     * class in its parameter order. A localFieldCount of 1 reserves the single LiveData observer
     * slot.
     */
    private AsmaUlHusnaItemBinding(DataBindingComponent component, View view, Object[] views) {
        super(
                component,
                view,
                1,
                (LinearLayout) views[2],
                (ConstraintLayout)views[9],
                (TextView)views[3],
                (TextView) views[7],
                (AppCompatTextView) views[5],
                (AppCompatTextView) views[6],
                (AppCompatTextView) views[8],
                (TextView) views[4]
        );

        // Container layout
        this.shareContainer.setTag(null);

        // Root layout
        this.rootLayout2 = (ConstraintLayout) views[0];
        this.rootLayout2.setTag(null);

        // Item layout
        this.itemLayout = (LinearLayout) views[1];
        this.itemLayout.setTag(null);
        this.titleView.setTag(null);

        this.textRead.setTag(null);
        this.textShare.setTag(null);

        this.labelView.setTag(null);
        setRootTag(view);

        // The number given to each listener, not the field name, decides what onClick does. For
        // example, mCallback11 carries 4 and therefore posts a dua trigger.
        this.mCallback11 = new BindingClickListener(this, 4);
        this.mCallback13 = new BindingClickListener(this, 2);
        this.mCallback12 = new BindingClickListener(this, 3);
        this.mCallback14 = new BindingClickListener(this, 1);

        this.invalidateAll();
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
