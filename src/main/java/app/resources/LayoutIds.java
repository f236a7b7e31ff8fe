/*
 * Holds layout ids under the names the bindings use. Only item_dhikr differs from its layout file,
 * item_saved_dhikr.
 */
package app.resources;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Layouts named by the home and dhikr bindings. */
public final class LayoutIds {
    public static final int home_daily_asma = R.layout.home_daily_asma;
    public static final int home_daily_scripture = R.layout.home_daily_scripture;
    public static final int item_dhikr = R.layout.item_saved_dhikr;
    public static final int layout_home_adhan = R.layout.layout_home_adhan;
}
