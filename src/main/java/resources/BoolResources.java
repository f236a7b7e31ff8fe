/*
 * Ids of two boolean resources; read each with Resources.getBoolean, not as an int.
 */
package resources;

/**
 * Screen size flags.
 */
public final class BoolResources {
    public static final int smallScreen = R.bool.small_screen;
    public static final int tablet = R.bool.tablet;
}
