/*
 * Abstract data-binding holder for one daily prayer row: it exposes the name, icon, check mark,
 * start-time and end-time views and keeps the DailyModel handed to setModel. The static inflate
 * methods inflate LayoutIds.dailyPrayerItem and return the concrete subclass that the data-binding
 * library builds for it, and that subclass decides how the model fills these views.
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

import com.dradaro.qiblafinder.muslim.android2023.ui.daily.DailyModel;

public abstract class DailyPrayerItemBinding extends ViewDataBinding {
  public final TextView nameText;

  public final AppCompatImageView iconView;

  public final AppCompatImageView checkView;

  public final TextView startTimeText;

  public final TextView endTimeText;

  /**
   * Written by the subclass's setModel and read back by getModel; null until a model is set.
   */
  protected DailyModel mModel;

  protected DailyPrayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, AppCompatImageView iconView, AppCompatImageView checkView,
      TextView startTimeText, TextView endTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.iconView = iconView;
    this.checkView = checkView;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
  }

  public abstract void setModel(DailyModel model);

  public DailyModel getModel() {
    return mModel;
  }

  public static DailyPrayerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Same as the four-argument form, with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DailyPrayerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DailyPrayerItemBinding>inflateInternal(inflater, LayoutIds.dailyPrayerItem, root, attachToRoot, component);
  }
}
