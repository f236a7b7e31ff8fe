/*
 * Holds one public, mutable static int value, reached without an instance.
 */
package app.resources2;

public abstract class StyleIds {
    public static int a = 2131820548;
}
