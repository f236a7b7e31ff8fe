package app.res;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Menu resources under the names the code reads them by. */
public final class MenuIds {
    public static final int dhikrMenu = R.menu.dhikr_menu;
}
