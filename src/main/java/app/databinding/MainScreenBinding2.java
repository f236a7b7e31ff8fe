/*
 * Gives one onboarding page's button, images, text views and linear layout as fields, all found by
 * id in the constructor. With no variables and no observed fields, the data-binding hooks below do
 * nothing and never report pending work.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Binding of layout fragment_onboarding (one onboarding page); it has no variables. */
public class MainScreenBinding2 extends ViewDataBinding {
    @NonNull public final Button actionButton;
    @NonNull public final ImageView imageThree;
    @NonNull public final ImageView imageTwo;
    @NonNull public final LinearLayout layoutLaIlaheIllallah;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;

    public MainScreenBinding2(DataBindingComponent component, View root) {
        // Zero local fields: this binding observes no LiveData or observable, which is why
        // onFieldChange can always answer false.
        super(component, root, 0);
        actionButton = root.findViewById(R.id.actionButton);
        imageThree = root.findViewById(R.id.imageThree);
        imageTwo = root.findViewById(R.id.imageTwo);
        layoutLaIlaheIllallah = root.findViewById(R.id.layoutLaIlaheIllallah);
        subtitleText = root.findViewById(R.id.subtitleText);
        titleText = root.findViewById(R.id.titleText);
        // The root's tag is cleared before setRootTag so that the framework can store this binding
        // on the root view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, so the framework never finds pending work for this binding.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
