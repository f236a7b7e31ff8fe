/*
 * Declares the popup's list view and the DhikrViewModel slot it shares with its subclass. The
 * subclass's setViewModel fills mViewModel, and the static inflate methods create the concrete
 * binding from the dialog_saved_dhikrs layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhikr.DhikrViewModel;
import prayerlayout.LayoutIds;

/**
 * Base binding of the saved-dhikrs popup (dialog_saved_dhikrs): one list filled from the view
 * model's dhikrs. MethodListBinding is its Impl.
 */
public abstract class PopupDhikrBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written by the subclass's setViewModel and read back through getViewModel; it stays null
     * until a model is set.
     */
    protected DhikrViewModel mViewModel;

    protected PopupDhikrBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable DhikrViewModel viewModel);

    @Nullable
    public DhikrViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PopupDhikrBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Shortcut for a detached inflation: no parent, not attached, and no binding component.
        return inflate(inflater, null, false, null);
    }

    @NonNull
    public static PopupDhikrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The framework picks the concrete binding class for the layout id. The cast to this base
        // type fails if that layout maps to some other binding.
        return (PopupDhikrBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_saved_dhikrs, root, attachToRoot, component);
    }
}
