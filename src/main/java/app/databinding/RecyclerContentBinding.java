/*
 * Abstract data-binding holder for a layout with one RecyclerView, keeping the HomeViewModel given
 * to setViewModel. Unlike the inflate-based holders, the static bind methods attach to a view
 * already inflated from LayoutIds.recyclerContent and cast the result.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home2.HomeViewModel;
import app.ids.LayoutIds;

public abstract class RecyclerContentBinding extends ViewDataBinding {
  public final RecyclerView contentList;

  /**
   * Stored by the subclass's setViewModel; null until then.
   */
  protected HomeViewModel mViewModel;

  protected RecyclerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentList = contentList;
  }

  public static RecyclerContentBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component.
    return bind(view, null);
  }

  public static RecyclerContentBinding bind(View view, Object component) {
    return (RecyclerContentBinding) ViewDataBinding.bind(component, view, LayoutIds.recyclerContent);
  }

  public abstract void setViewModel(HomeViewModel viewModel);

  public HomeViewModel getViewModel() {
    return mViewModel;
  }
}
