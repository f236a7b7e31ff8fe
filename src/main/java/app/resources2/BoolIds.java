/*
 * Two public, mutable static int values; b is one above a.
 */
package app.resources2;

public abstract class BoolIds {
    public static int a = 2132279303;
    public static int b = 2132279304;
}
