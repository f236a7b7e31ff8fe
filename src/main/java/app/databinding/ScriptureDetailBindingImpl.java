/*
 * Keeps one dirty mask. Bit 0x8 comes from the two setters and from invalidateAll; bits 0x1 to 0x4
 * come from LiveData changes in slots 0 to 2. On 0x8, executeBindings re-registers the three
 * LiveData for the current scripture model and type, and sets the title and the three click
 * listeners. It then refreshes only the text views whose slot bit or the full-rebind bit is set.
 * Taps come back through onClick with the id each listener was built with.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel;
import com.dradaro.qiblafinder.muslim.android2023.ui.home.HomeFragment;

import callback.BindingClickListener;
import enums.ScriptureType;

/**
 * Binding of home_daily_scripture, the home card of the daily ayah, dua or hadith: the title opens the
 * category (fragment.dispatchItem), "read" posts the ayat trigger (detail), "share" the dua trigger
 * (share dialog). Slots 0-2 observe the card's arabic, content and sura name; 0x8 is a full rebind.
 */
public class ScriptureDetailBindingImpl extends ScriptureDetailBindingBase implements BindingClickListener.ClickHandler {

    /**
     * All bits are set at first, so a binding is pending even before invalidateAll narrows the
     * mask to 0x8.
     */
    private long dirtyFlags = -1L;
    /**
     * The ids 1, 2 and 3 passed here are the ones onClick tells apart.
     */
    private final BindingClickListener titleClick = new BindingClickListener(this, 1);
    private final BindingClickListener readClick = new BindingClickListener(this, 2);
    private final BindingClickListener shareClick = new BindingClickListener(this, 3);

    public ScriptureDetailBindingImpl(@Nullable DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 15, null, null));
    }

    private ScriptureDetailBindingImpl(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 3,
                (AppCompatImageView) views[1], (AppCompatImageView) views[2],
                (LinearLayout) views[3], (ConstraintLayout) views[0],
                (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7],
                (TextView) views[8], (TextView) views[9],
                (AppCompatTextView) views[10], (AppCompatTextView) views[11],
                (TextView) views[12], (TextView) views[13], (AppCompatTextView) views[14]);
        // Every mapped view has its binding tag cleared, the root included, so the array must hold
        // a view at each of its fifteen indices.
        for (Object v : views) {
            ((View) v).setTag(null);
        }
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Stores the fragment without requesting a rebind. onClick reads it at tap time, so a later
     * change is seen on the next tap.
     */
    @Override
    public void setHomeFragment(@Nullable HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void setItemModel(@Nullable ScriptureType model) {
        this.itemModel = model;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setScripture(@Nullable ScriptureViewModel scripture) {
        this.scripture = scripture;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    /**
     * Id 1 needs the fragment; ids 2 and 3 need the scripture model. Id 3 is the else branch, so
     * any id other than 1 or 2 posts the dua trigger. A missing fragment or model makes the tap do
     * nothing.
     */
    @Override
    public void onClick(int id, @Nullable View view) {
        if (id == 1) {
            if (homeFragment != null) homeFragment.dispatchItem(itemModel);
        } else if (scripture != null) {
            if (id == 2) scripture.postAyatTrigger(itemModel);
            else scripture.postDuaTrigger(itemModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, the whole LiveData value, counts. The local slot number becomes its
        // bit, so slot 1 sets 0x2.
        if (fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        ScriptureViewModel viewModel = scripture;
        ScriptureType type = itemModel;
        // Registration needs both the model and the type. If either is null, all three slots are
        // cleared and their texts become null.
        if ((dirty & 0x8L) != 0) {
            boolean has = viewModel != null && type != null;
            updateLiveDataRegistration(0, has ? viewModel.getArabicFor(type) : null);
            updateLiveDataRegistration(1, has ? viewModel.getContentFor(type) : null);
            updateLiveDataRegistration(2, has ? viewModel.getSureNameFor(type) : null);
            TextViewBindingAdapter.setText(titleView, type != null ? type.name() : null);
            titleView.setOnClickListener(titleClick);
            textRead.setOnClickListener(readClick);
            textShare.setOnClickListener(shareClick);
        }
        // Each text is refreshed on its own slot bit or on the full-rebind bit. Example: the
        // content LiveData in slot 1 changes, so the mask is 0x2. Then 0x2 & 0xA is non-zero while
        // 0x2 & 0x9 and 0x2 & 0xC are zero, so only meaningView is written.
        if ((dirty & 0x9L) != 0) TextViewBindingAdapter.setText(arabicView, valueOf(0));
        if ((dirty & 0xAL) != 0) TextViewBindingAdapter.setText(meaningView, valueOf(1));
        if ((dirty & 0xCL) != 0) TextViewBindingAdapter.setText(nameView, valueOf(2));
    }

    private String valueOf(int slot) {
        // Reads whatever object is registered in the slot; if there is none, or it is not a
        // LiveData, the text is null. The value is cast to String, so these LiveData must hold
        // strings.
        Object data = getObservedField(slot);
        return data instanceof LiveData ? (String) ((LiveData<?>) data).getValue() : null;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
