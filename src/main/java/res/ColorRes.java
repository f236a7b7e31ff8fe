/*
 * Maps colour resources to int fields; besides the prayer-row colours it also holds dialog
 * background, divider and selected and unselected text colours.
 */
package res;

/** Text colours of the home prayer rows. */
public final class ColorRes {
    public static final int activeColor = R.color.prayer_active;
    public static final int dialog_background = R.color.dialog_background;
    public static final int divider = R.color.scripture_divider;
    public static final int inactiveColor = R.color.prayer_inactive;
    public static final int selectedText = R.color.selectedText;
    public static final int unselectedText = R.color.unselectedText;
}
