/*
 * Collects view id constants from R.id under the names the bindings use; each field holds the R.id
 * value of the same name.
 */
package ids;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** View ids named by the city, adhan and asma bindings. */
public final class ViewIds {
    /**
     * City rows have their own start and end icon ids, separate from startIcon and endIcon below.
     */
    public static final int cityEndIcon = R.id.cityEndIcon;
    public static final int cityStartIcon = R.id.cityStartIcon;
    public static final int endIcon = R.id.endIcon;
    public static final int firstText = R.id.firstText;
    public static final int guideline = R.id.guideline;
    public static final int scriptureGuideline = R.id.scriptureGuideline;
    public static final int scriptureIcon1 = R.id.scriptureIcon1;
    public static final int scriptureIcon2 = R.id.scriptureIcon2;
    public static final int scriptureIcon3 = R.id.scriptureIcon3;
    public static final int scriptureIcon4 = R.id.scriptureIcon4;
    public static final int secondText = R.id.secondText;
    public static final int startIcon = R.id.startIcon;
    public static final int thirdText = R.id.thirdText;
    public static final int titleText = R.id.titleText;
}
