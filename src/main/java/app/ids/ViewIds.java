/*
 * Each field copies the R.id value of the same name, so a binding that finds its views through
 * this class gets exactly the ids the layouts declare. Renaming a view id in a layout means
 * renaming the matching field here too.
 */
package app.ids;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** View ids named by the home, dua, picker and scripture bindings. */
public final class ViewIds {
    /**
     * Fields are alphabetical, and nothing depends on their order.
     */
    public static final int asmaBottomButton = R.id.asmaBottomButton;
    public static final int asmaContentLayout = R.id.asmaContentLayout;
    public static final int asmaSubtitle = R.id.asmaSubtitle;
    public static final int cityContainer = R.id.cityContainer;
    public static final int contentList = R.id.contentList;
    public static final int controlImage = R.id.controlImage;
    public static final int controlsLayout = R.id.controlsLayout;
    public static final int duaCheck = R.id.duaCheck;
    public static final int duaIcon = R.id.duaIcon;
    public static final int imageEnd = R.id.imageEnd;
    public static final int imageStart = R.id.imageStart;
    public static final int numberPicker = R.id.numberPicker;
    public static final int pickerTitle = R.id.pickerTitle;
    public static final int rowSubtitle = R.id.rowSubtitle;
    public static final int rowTitle = R.id.rowTitle;
    public static final int seekBar = R.id.seekBar;
    public static final int seekText = R.id.seekText;
    public static final int spinner = R.id.spinner;
}
