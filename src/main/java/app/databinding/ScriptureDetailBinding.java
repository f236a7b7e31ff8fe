/*
 * Concrete binding for the scripture list screen, built on ScriptureListBinding, that submits the
 * list held by the ScriptureViewModel's getAsmaUlHusna LiveData to the recycler view through
 * ScriptureBindings.submitAyats. setModel marks bit 0x2, a change in the observed list marks bit
 * 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings reacts to any of these by
 * re-registering the LiveData and resubmitting its current value. The controls, image, seek bar
 * and seek text are only mapped into the superclass fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.scripture.ScriptureBindings;

import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel;

import java.util.List;

public class ScriptureDetailBinding extends ScriptureListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These four views are located by id into slots 2 to 5; the root and the recycler view use
    // binding tags instead, and the constructor clears those tags.
    sViewsWithIds.put(ViewIds.controlsLayout, 2);
    sViewsWithIds.put(ViewIds.controlImage, 3);
    sViewsWithIds.put(ViewIds.seekBar, 4);
    sViewsWithIds.put(ViewIds.seekText, 5);
  }

  private final RelativeLayout rootLayout;

  // 0x1: observed list, 0x2: model, 0x4: full rebind
  private long dirtyFlags = -1L;

  public ScriptureDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ScriptureDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: id 0, the observed list LiveData registered in executeBindings.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[1]
        , (SeekBar) bindings[4]
        , (AppCompatTextView) bindings[5]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onChangeAsmaUlHusna((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAsmaUlHusna(LiveData _liveData, int fieldId) {
    // Only fieldId 0 counts; returning true makes the base class schedule a rebind.
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  public void setModel(ScriptureViewModel model) {
    this.model = model;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taken and cleared under the lock, so a change arriving during binding is kept for the next
    // pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ScriptureViewModel model = this.model;
    // 0x7 covers all three bits, so any trigger re-reads and resubmits the list.
    long modelDirty = dirtyFlags & 0x7L;
    List asmaUlHusna = null;
    if (modelDirty != 0) {
      LiveData asmaUlHusnaLiveData;
      if (model != null) {
        asmaUlHusnaLiveData = model.getAsmaUlHusna();
      } else {
        asmaUlHusnaLiveData = null;
      }
      // Re-registering on each pass follows the current model's LiveData; with a null model the
      // earlier observation is dropped and a null list is submitted.
      updateLiveDataRegistration(0, asmaUlHusnaLiveData);
      if (asmaUlHusnaLiveData != null) {
        asmaUlHusna = (List) asmaUlHusnaLiveData.getValue();
      }
    }
    if (modelDirty != 0) {
      ScriptureBindings.submitAyats(this.recyclerView, asmaUlHusna);
    }
  }

  /** No BR ids are kept here: each variable is set through its own setter. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
