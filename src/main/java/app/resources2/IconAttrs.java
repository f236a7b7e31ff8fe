package app.resources2;

/**
 * The reader's drawables, as its lists name them.
 */
public final class IconAttrs {
    public static final int chapterCardBackground = app.resources2.R.drawable.reader_card_background;
}
