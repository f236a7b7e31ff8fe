package strings;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Strings of the ayat and hadith list rows, as their adapter names them. */
public final class AppStrings {
    public static final int ayatNumberLabel = R.string.ayatNo;
}
