/*
 * Holds a single mutable static int named icon.
 */
package app.resources;

public abstract class IconResources {
    public static int icon = 2131231015;
}
