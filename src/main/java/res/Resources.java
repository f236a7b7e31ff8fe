/*
 * Style ids for the reader dialog: four window animations for bottom, centre, dark centre and top
 * placement, plus button and message styles.
 */
package res;

/**
 * The reader's dialog styles.
 */
public final class Resources {
    public static final int animBottom = R.style.ReaderDialogAnimBottom;
    public static final int animCenter = R.style.ReaderDialogAnimCenter;
    public static final int animCenterDark = R.style.ReaderDialogAnimCenterDark;
    public static final int animTop = R.style.ReaderDialogAnimTop;
    public static final int buttonTheme = R.style.ReaderDialogButton;
    public static final int messageTheme = R.style.ReaderDialogMessage;
}
