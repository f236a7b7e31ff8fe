/*
 * Binds the main screen views to a DhikrViewModel. Two LiveData values, a count and a target, are
 * observed and written as text, and five image views forward clicks to the model. Each setter or
 * LiveData callback sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates only the views they affect. Bit 1 means
 * the count changed, 2 the target changed, 4 a new view model, and 8 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.res.ViewIds;
import dhikr.DhikrViewModel;
import callback.BindingClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MainScreenBindingImpl extends MainScreenBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have IDs but no bound expression take slots 9 to 21. Slot 0 is the root, and
        // slots 1 to 8 hold the views with bound expressions, which mapBindings finds through
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.forwardButton, 9);
        sViewsWithIds.put(ViewIds.backButton, 10);
        sViewsWithIds.put(ViewIds.headerText, 11);
        sViewsWithIds.put(ViewIds.dayText, 12);
        sViewsWithIds.put(ViewIds.bottomLayout, 13);
        sViewsWithIds.put(ViewIds.iconImage, 14);
        sViewsWithIds.put(ViewIds.topLayout, 15);
        sViewsWithIds.put(ViewIds.startGuideline, 16);
        sViewsWithIds.put(ViewIds.endGuideline, 17);
        sViewsWithIds.put(ViewIds.timesLayout, 18);
        sViewsWithIds.put(ViewIds.closeButton, 19);
        sViewsWithIds.put(ViewIds.headerLayout, 20);
        sViewsWithIds.put(ViewIds.settingsButton, 21);
    }

    /**
     * The layout's root, taken from slot 0; unlike the other views it is not exposed through the
     * base class.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Each listener is a BindingClickListener built with this handler and a fixed id, and onClick
     * switches on that id.
     */
    @NonNull
    private final android.view.View.OnClickListener firstClickListener;

    @NonNull
    private final android.view.View.OnClickListener secondClickListener;

    @NonNull
    private final android.view.View.OnClickListener thirdClickListener;

    @NonNull
    private final android.view.View.OnClickListener fourthClickListener;

    @NonNull
    private final android.view.View.OnClickListener fifthClickListener;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with bit 8.
     * Access is guarded by synchronized(this), so a bit set while executeBindings runs is not
     * lost.
     */
    private long mDirtyFlags = -1L;

    public MainScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the root and fills a 22-slot array. Bound views go in by their tag
        // index, and ID'd views go in at the slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private MainScreenBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 reserves two observable slots: 0 for the count LiveData and 1 for the target
        // LiveData. The casts assume each slot holds the widget type written.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.ImageButton) bindings[19]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageButton) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.widget.TextView) bindings[7]
        );
        // Clearing these tags drops the markers mapBindings used to find the bound views.
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.imageFive.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fajrText.setTag(null);
        this.dhuhrText.setTag(null);
        this.dateText.setTag(null);
        // Tags the root with this binding, so later lookups of the binding for this view return
        // this instance.
        setRootTag(root);
        // listeners
        this.firstClickListener = new BindingClickListener(this, 1);
        this.fifthClickListener = new BindingClickListener(this, 5);
        this.thirdClickListener = new BindingClickListener(this, 3);
        this.fourthClickListener = new BindingClickListener(this, 4);
        this.secondClickListener = new BindingClickListener(this, 2);
        // Sets bit 8 and requests a rebind, so the first pass attaches the click listeners and
        // reads both LiveData values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the moment a setter or LiveData callback sets a bit until the next
            // executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(@Nullable DhikrViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 lies in both masks 13 and 14, so the next pass re-reads the count and the
            // target from the new model. The listeners are not reattached, because bit 8 stays
            // clear.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the count and 1 for
        // the target. Any other slot reports no change, and returning true asks the base class to
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeFirstModel((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeSecondModel((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstModel(LiveData<Integer> object, int fieldId) {
        // A LiveData change arrives with field id 0. Bit 1 then makes the next pass refresh only
        // the two count texts.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondModel(LiveData<Integer> object, int fieldId) {
        // Works like the count case but sets bit 2, which refreshes only the text bound to the
        // target.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Ids 1 to 3 increment the count, 4 decrements it and 5 increments the target. Because
        // imageThree, imageTwo and imageOne carry ids 1, 2 and 3, the first three images all
        // increment. A click before any view model is set does nothing.
        switch (sourceId) {
            case 1: {
                DhikrViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.increment();
                }
                break;
            }
            case 2: {
                DhikrViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.increment();
                }
                break;
            }
            case 3: {
                DhikrViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.increment();
                }
                break;
            }
            case 4: {
                DhikrViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.decrementCount();
                }
                break;
            }
            case 5: {
                DhikrViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.incrementTarget();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. Any change that lands during this pass
        // therefore sets fresh bits and schedules another pass instead of being wiped unseen.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DhikrViewModel viewModel = this.mViewModel;
        java.lang.String viewModelCountToString = null;
        java.lang.String viewModelTargetToString = null;

        if ((dirtyFlags & 15L) != 0) {
            // 13 = 1|4|8: a count change, a new model or a full invalidation. Example: after
            // setViewModel only bit 4 is set, and 4 & 13 = 4, so the count is re-read.
            if ((dirtyFlags & 13L) != 0) {
                // read viewModel.count
                LiveData<Integer> viewModelCount = null;
                if (viewModel != null) {
                    viewModelCount = viewModel.getCount_();
                }
                // Moves the slot-0 observer to the current count LiveData, or removes it when the
                // model or LiveData is null. Updates are delivered only once a lifecycle owner is
                // set on the binding.
                updateLiveDataRegistration(0, viewModelCount);

                // read viewModel.count.getValue()
                java.lang.Integer viewModelCountGetValue = null;
                if (viewModelCount != null) {
                    viewModelCountGetValue = viewModelCount.getValue();
                }
                // A null model, a null LiveData or a null value all leave the string null, which
                // appears as empty text.
                if (viewModelCountGetValue != null) {
                    viewModelCountToString = viewModelCountGetValue.toString();
                }
            }
            // 14 = 2|4|8: a target change, a new model or a full invalidation.
            if ((dirtyFlags & 14L) != 0) {
                // read viewModel.target
                LiveData<Integer> viewModelTarget = null;
                if (viewModel != null) {
                    viewModelTarget = viewModel.getTarget_();
                }
                updateLiveDataRegistration(1, viewModelTarget);

                // read viewModel.target.getValue()
                java.lang.Integer viewModelTargetGetValue = null;
                if (viewModelTarget != null) {
                    viewModelTargetGetValue = viewModelTarget.getValue();
                }
                if (viewModelTargetGetValue != null) {
                    viewModelTargetToString = viewModelTargetGetValue.toString();
                }
            }
        }
        // Only invalidateAll sets bit 8, so listeners are attached on the first pass and on full
        // invalidations, never on plain data changes.
        if ((dirtyFlags & 8L) != 0) {
            this.imageOne.setOnClickListener(this.thirdClickListener);
            this.imageTwo.setOnClickListener(this.secondClickListener);
            this.imageThree.setOnClickListener(this.firstClickListener);
            this.imageFour.setOnClickListener(this.fourthClickListener);
            this.imageFive.setOnClickListener(this.fifthClickListener);
        }
        if ((dirtyFlags & 13L) != 0) {
            // fajrText and dhuhrText both receive the same count string.
            TextViewBindingAdapter.setText(this.fajrText, viewModelCountToString);
            TextViewBindingAdapter.setText(this.dhuhrText, viewModelCountToString);
        }
        if ((dirtyFlags & 14L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, viewModelTargetToString);
        }
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
