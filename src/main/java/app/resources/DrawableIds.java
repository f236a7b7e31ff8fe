/*
 * Holds enabled and disabled drawable pairs: one pair for a prayer item and one for its row.
 */
package app.resources;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Backgrounds of the reminder prayer rows. */
public final class DrawableIds {
    public static final int bg_item_disabled = R.drawable.bg_item_disabled;
    public static final int bg_item_enabled = R.drawable.bg_item_enabled;
    public static final int bg_row_disabled = R.drawable.bg_row_disabled;
    public static final int bg_row_enabled = R.drawable.bg_row_enabled;
}
