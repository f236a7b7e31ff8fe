/*
 * Concrete binding for a daily prayer row that copies a DailyModel into its views, colouring the
 * name and both times and switching the check drawable and prayer icon by whether the model is
 * selected. setModel stores the model and marks bit 0x1, invalidateAll sets the full-rebind bit
 * 0x2, and executeBindings later takes and clears the flags under the object lock, reads the model
 * and writes every view in one pass. Nothing is observed, so the views change only after setModel
 * or invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ids.ColorRes;
import app.ids.DrawableIds;
import app.prefs.ViewBindings;
import app.res.ResourceHelper;

import com.dradaro.qiblafinder.muslim.android2023.ui.daily.DailyModel;

public class DailyPrayerItemBindingImpl extends DailyPrayerItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout rootLayout;

  // 0x1: model, 0x2: full rebind, higher bits pick the active or passive icon
  private long dirtyFlags = -1L;

  public DailyPrayerItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Six slots: index 0 is the root and 1 to 5 are the child views; with no id map or includes,
    // every view is located by its binding tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DailyPrayerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 4 name, 2 icon, 1 check, 3 start time, 5 end time. The local field count of 0
    // means no LiveData or observable field is watched.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        );
    this.nameText.setTag(null);
    this.iconView.setTag(null);
    this.checkView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.startTimeText.setTag(null);
    this.endTimeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags: 0x2 alone is enough because every later check masks
      // with 0x3, which includes it.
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
  public void setModel(DailyModel model) {
    this.mModel = model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed inside the lock, so a setModel arriving during binding marks
    // a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DailyModel model = this.mModel;
    long modelDirty = dirtyFlags & 0x3L;
    int prayerIcon = 0;
    boolean modelSelected;
    int modelPrayerName;
    String modelStartTime;
    String modelEndTime;
    int endTimeTextColor;
    int nameTextColor;
    int startTimeTextColor;
    Drawable checkDrawable;
    if (modelDirty != 0) {
      if (model != null) {
        modelSelected = model.isSelected();
        modelPrayerName = model.getPrayerName();
        modelStartTime = model.getStartTime();
        modelEndTime = model.getEndTime();
      } else {
        modelStartTime = null;
        modelEndTime = null;
        modelSelected = false;
        modelPrayerName = 0;
      }
      if (modelDirty != 0) {
        // Records which icon to fetch: selected adds 0xaa8, whose bit 0x8 requests the active
        // icon; otherwise it adds 0x554, whose bit 0x4 requests the passive one.
        dirtyFlags |= modelSelected ? 0xaa8L : 0x554L;
      }
      endTimeTextColor = ViewDataBinding.getColorFromResource(endTimeText, modelSelected ? ColorRes.selectedText : ColorRes.defaultText);
      nameTextColor = ViewDataBinding.getColorFromResource(nameText, modelSelected ? ColorRes.selectedText : ColorRes.defaultText);
      // Selected rows use ColorRes.selectedText for all three texts and DrawableIds.selectedCheck
      // for the check; other rows use defaultText and defaultCheck.
      startTimeTextColor = modelSelected ? ViewDataBinding.getColorFromResource(startTimeText, ColorRes.selectedText) : ViewDataBinding.getColorFromResource(startTimeText, ColorRes.defaultText);
      checkDrawable = ResourceHelper.getDrawable(checkView.getContext(), modelSelected ? DrawableIds.selectedCheck : DrawableIds.defaultCheck);
    } else {
      checkDrawable = null;
      modelStartTime = null;
      modelEndTime = null;
      startTimeTextColor = 0;
      endTimeTextColor = 0;
      modelSelected = false;
      modelPrayerName = 0;
      nameTextColor = 0;
    }
    // Only the icon chosen above is read. For example, a selected model sets 0x8 but not 0x4, so
    // the passive getter is skipped and its value stays 0.
    int modelPassivePrayerIcon = (dirtyFlags & 0x4L) != 0 && model != null ? model.getPassivePrayerIcon() : 0;
    int modelActivePrayerIcon = (dirtyFlags & 0x8L) != 0 && model != null ? model.getActivePrayerIcon() : 0;
    long bindDirty = dirtyFlags & 0x3L;
    if (bindDirty != 0) {
      prayerIcon = modelSelected ? modelActivePrayerIcon : modelPassivePrayerIcon;
    }
    if (bindDirty != 0) {
      // setText with an int treats the prayer name as a string resource id.
      this.nameText.setText(modelPrayerName);
      this.nameText.setTextColor(nameTextColor);
      ViewBindings.bindImageRes(this.iconView, prayerIcon);
      ImageViewBindingAdapter.setImageDrawable(this.checkView, checkDrawable);
      TextViewBindingAdapter.setText(this.startTimeText, modelStartTime);
      this.startTimeText.setTextColor(startTimeTextColor);
      TextViewBindingAdapter.setText(this.endTimeText, modelEndTime);
      this.endTimeText.setTextColor(endTimeTextColor);
    }
  }

  /** No BR ids are kept here: each variable is set through its own setter. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
