package app.resources2;

/**
 * The reader's colour attributes, as its screens name them.
 */
public final class ColorAttrs {
    public static final int header_background = app.resources2.R.attr.readerHeaderBackground;
}
