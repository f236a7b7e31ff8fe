/*
 * Abstract data-binding holder for a dua row, exposing its icon, check and content-text views and
 * the DuaModel handed to setModel, which a concrete subclass implements. The static inflate
 * methods inflate LayoutIds.duaItem and return that subclass.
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

import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.DuaModel;

public abstract class DuaItemBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final AppCompatImageView checkView;

  public final TextView contentText;

  /**
   * Null until setModel runs; getModel returns it as stored.
   */
  protected DuaModel mModel;

  protected DuaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatImageView checkView, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.checkView = checkView;
    this.contentText = contentText;
  }

  public abstract void setModel(DuaModel model);

  public DuaModel getModel() {
    return mModel;
  }

  public static DuaItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DuaItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated row is added to root right away, as with
    // LayoutInflater.
    return ViewDataBinding.<DuaItemBinding>inflateInternal(inflater, LayoutIds.duaItem, root, attachToRoot, component);
  }
}
