/*
 * Concrete binding for the RecyclerView layout: it maps the root and the list, keeps the view
 * model passed to setViewModel and binds nothing, so its only state is the pending-flags word that
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeViewModel;
import app.ids.ViewIds;

public class RecyclerContentBindingImpl extends RecyclerContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The list is found by its id into slot 1; the root sits in slot 0 and is the only view
    // carrying a binding tag to clear.
    sViewsWithIds.put(ViewIds.contentList, 1);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public RecyclerContentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RecyclerContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets a pending bit, so hasPendingBindings reports true until executeBindings runs.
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
    // No fields are observed, so no change is ever reported.
    return false;
  }

  @Override
  public void setViewModel(HomeViewModel viewModel) {
    // Stores the model without setting any flag or requesting a rebind.
    this.mViewModel = viewModel;
  }

  // Nothing in this layout is bound; only the pending flags are cleared.
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /** No BR ids are kept here: each variable is set through its own setter. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
