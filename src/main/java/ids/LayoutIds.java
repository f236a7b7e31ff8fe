package ids;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Layouts named by the calculation, city, compass-style, adhan and asma bindings. */
public final class LayoutIds {
    public static final int calculationMethodItem = R.layout.item_calculation;
    public static final int cityItem = R.layout.item_city;
    public static final int compassItem = R.layout.item_compass_style;
    public static final int listLayout = R.layout.fragment_adhan;
    public static final int scriptureItem = R.layout.fragment_asma_detail;
    public static final int scriptureList = R.layout.fragment_asma_list;
}
