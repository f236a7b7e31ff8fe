/*
 * Creates a binding either by inflating item_scripture or from an existing view, holding its root
 * and four text views. inflate always ends in bind, so both paths fill the fields the same way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** View binding of item_scripture, one row of the ayat or hadith list. */
public final class TimeRowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textArabic;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  private TimeRowsBinding(@NonNull LinearLayout rootView, @NonNull TextView textArabic,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.textArabic = textArabic;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeRowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the parent supplies only the layout
    // parameters; the view is added by hand next.
    View root = inflater.inflate(R.layout.item_scripture, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeRowsBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws. The four texts are looked up by id and
    // stored as found.
    return new TimeRowsBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.textArabic), rootView.findViewById(R.id.secondText),
        rootView.findViewById(R.id.thirdText), rootView.findViewById(R.id.fourthText));
  }
}
