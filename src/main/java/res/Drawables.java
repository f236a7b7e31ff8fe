/*
 * Two reader dialog backgrounds: a default one and one whose name marks it as dark.
 */
package res;

/**
 * The reader's drawables.
 */
public final class Drawables {
    public static final int dialogBackground = R.drawable.reader_dialog_background;
    public static final int dialogBackgroundDark = R.drawable.reader_dialog_background_dark;
}
