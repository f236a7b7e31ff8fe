package res;

/** The main screen's toolbar title style. */
public final class ToolbarStyle {
    public static final int title_text = R.style.ToolbarTitleText;
}
