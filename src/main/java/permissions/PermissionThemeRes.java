/*
 * Mutable static holder for a single theme resource id.
 */
package permissions;

public abstract class PermissionThemeRes {
    public static int themeResId = 2132148942;
}
