package app.rating.dialog;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Styles under the names the rating sheet reads them by. */
public final class ConfigThemeStyles {
    public static final int themeStyle = R.style.RateSheetTheme;
}
