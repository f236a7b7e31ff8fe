/*
 * Collects settings for a runtime permission request and launches TedPermissionActivity with them
 * packed as intent extras. The context comes from TedPermissionProvider when the builder is
 * created, and the two default button texts are resolved from it then. Callers chain the setters
 * and must set a listener and permissions before calling start.
 */
package permissions;

import android.content.Context;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import util.ArrayUtils;

public abstract class TedPermissionBuilder {
    /**
     * This is read during field initialization, so TedPermissionProvider.context must already be
     * set before any builder is constructed.
     */
    private final Context context = TedPermissionProvider.context;
    private PermissionListener permissionListener;
    private CharSequence rationaleTitle;
    private CharSequence rationaleMessage;
    private CharSequence denyTitle;
    private CharSequence denyMessage;
    private String[] permissions;
    private boolean showSettingButton = true;
    private CharSequence deniedDialogCloseText = this.context.getString(PermissionStringRes.deniedDialogCloseText);
    private CharSequence rationaleConfirmText = this.context.getString(PermissionStringRes.rationaleConfirmText);
    private CharSequence settingButtonText;
    /**
     * -1 is passed through unchanged as the screen_orientation extra when no orientation has been
     * chosen.
     */
    private int screenOrientation = -1;

    protected void start() {
        // The listener is checked before the permissions. With both missing, the error names
        // setPermissionListener.
        if (this.permissionListener == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        } else if (!ArrayUtils.isEmpty(this.permissions)) {
            Intent intent = new Intent(this.context, TedPermissionActivity.class);
            intent.putExtra("permissions", this.permissions);
            intent.putExtra("rationale_title", this.rationaleTitle);
            intent.putExtra("rationale_message", this.rationaleMessage);
            intent.putExtra("deny_title", this.denyTitle);
            intent.putExtra("deny_message", this.denyMessage);
            intent.putExtra("package_name", this.context.getPackageName());
            intent.putExtra("setting_button", this.showSettingButton);
            intent.putExtra("denied_dialog_close_text", this.deniedDialogCloseText);
            intent.putExtra("rationale_confirm_text", this.rationaleConfirmText);
            intent.putExtra("setting_button_text", this.settingButtonText);
            intent.putExtra("screen_orientation", this.screenOrientation);
            // The context may not be an Activity, and starting an activity from such a context
            // requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            TedPermissionActivity.startActivity(this.context, intent, this.permissionListener);
            // Permissions are recorded as requested only after the activity launch call returns
            // without throwing.
            PermissionHolder.markPermissionsRequested(this.permissions);
        } else {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        }
    }

    public TedPermissionBuilder setDenyMessage(CharSequence charSequence) {
        this.denyMessage = charSequence;
        return this;
    }

    public TedPermissionBuilder setPermissionListener(PermissionListener permissionListener2) {
        this.permissionListener = permissionListener2;
        return this;
    }

    /**
     * The varargs array is stored as given and later put into the intent unchanged.
     */
    public TedPermissionBuilder setPermissions(String... strArr) {
        this.permissions = strArr;
        return this;
    }
}
