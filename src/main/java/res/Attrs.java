package res;

/**
 * Theme attributes of the reader's dialog.
 */
public final class Attrs {
    public static final int dividerColor = android.R.attr.colorControlHighlight;
    public static final int statusBarColor = android.R.attr.statusBarColor;
}
