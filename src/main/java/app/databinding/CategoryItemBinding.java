/*
 * Abstract data-binding holder for a category row: it keeps the row's icon and title views and the
 * HomeCategoryModel most recently given to setModel, which a concrete subclass implements. Callers
 * get instances through the static inflate methods, which inflate the layout
 * LayoutIds.categoryItem through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ids.LayoutIds;

import com.dradaro.qiblafinder.muslim.android2023.model.HomeCategoryModel;

public abstract class CategoryItemBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final TextView titleText;

  /**
   * Set by the subclass's setModel; getModel returns null until a model has been set.
   */
  protected HomeCategoryModel mModel;

  protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
  }

  public abstract void setModel(HomeCategoryModel model);

  public HomeCategoryModel getModel() {
    return mModel;
  }

  public static CategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static CategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CategoryItemBinding>inflateInternal(inflater, LayoutIds.categoryItem, root, attachToRoot, component);
  }
}
