/*
 * Concrete binding for a dua row that shows the DuaModel's content text; the icon and check views
 * are only looked up, never written. setModel marks bit 0x1 and requests a rebind, and
 * executeBindings sets the text whenever bit 0x1 or the full-rebind bit 0x2 is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ids.ViewIds;

import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.DuaModel;

public class DuaItemBindingImpl extends DuaItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The check and icon views are found by id into slots 2 and 3 rather than by binding tag, so
    // only the root and the content text carry tags to clear.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.duaCheck, 2);
    sViewsWithIds.put(ViewIds.duaIcon, 3);
  }

  private final ConstraintLayout rootLayout;

  // 0x1: model, 0x2: full rebind
  private long dirtyFlags = -1L;

  public DuaItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 root, 1 content text, 2 check, 3 icon.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DuaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites pending bits with 0x2, which the 0x3 mask in executeBindings still catches.
      dirtyFlags = 0x2L;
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
    return false;
  }

  @Override
  public void setModel(DuaModel model) {
    this.mModel = model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DuaModel model = this.mModel;
    long modelDirty = dirtyFlags & 0x3L;
    // A null model yields null content, and because the setter below runs whenever a bit is
    // pending, null is still passed to the text adapter.
    String modelContent = modelDirty != 0 && model != null ? model.getContent() : null;
    if (modelDirty != 0) {
      TextViewBindingAdapter.setText(this.contentText, modelContent);
    }
  }

  /** No BR ids are kept here: each variable is set through its own setter. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
