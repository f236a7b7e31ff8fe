package res;

/**
 * The reader's colours.
 */
public final class Colors {
    public static final int accent = R.color.reader_accent;
}
