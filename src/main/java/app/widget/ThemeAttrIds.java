/*
 * Holds two static, non-final int theme attribute ids that other code reads by field name.
 */
package app.widget;

public abstract class ThemeAttrIds {
    public static int attrStyleA = 2130772044;
    public static int attrStyleB = 2130772045;
}
