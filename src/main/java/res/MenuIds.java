package res;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Menu resources under the names the code reads them by. */
public final class MenuIds {
    public static final int qiblaMenu = R.menu.qibla_menu;
    public static final int search_menu = R.menu.search_menu;
}
