/*
 * Callback for the result of a permission request: either the denied permissions as a list, or a
 * grant.
 */
package permissions;

import java.util.List;

public interface PermissionListener {
    void onPermissionDenied(List list);

    void onPermissionGranted();
}
