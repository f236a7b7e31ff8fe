/*
 * Holds two static, non-final int drawable ids that other code reads by field name.
 */
package app.widget;

public abstract class DrawableIds {
    public static int drawableA = 2131231172;
    public static int drawableB = 2131231277;
}
