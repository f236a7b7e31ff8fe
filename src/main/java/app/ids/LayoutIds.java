/*
 * Maps short names to layout resource ids so bindings can inflate by these names; each value is
 * the resource id itself.
 */
package app.ids;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Layouts named by the home, dua and picker bindings. */
public final class LayoutIds {
    public static final int categoryItem = R.layout.item_home_category;
    public static final int dailyPrayerItem = R.layout.item_daily;
    public static final int duaItem = R.layout.item_dua_list;
    public static final int picker = R.layout.dialog_number_picker;
    public static final int recyclerContent = R.layout.fragment_categories;
}
