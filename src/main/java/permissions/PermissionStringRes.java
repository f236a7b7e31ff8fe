/*
 * Mutable static string resource ids, two of which TedPermissionBuilder resolves for its default
 * dialog texts.
 */
package permissions;

public abstract class PermissionStringRes {
    public static int deniedDialogCloseText = 2132083803;
    public static int rationaleConfirmText = 2132083804;
    public static int settingButtonText = 2132083805;
}
