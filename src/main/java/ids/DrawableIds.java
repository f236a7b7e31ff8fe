package ids;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Selection marks of the calculation-method rows. */
public final class DrawableIds {
    public static final int iconSelected = R.drawable.ic_method_selected;
    public static final int iconUnselected = R.drawable.ic_method_unselected;
}
