/*
 * Listens to fragment back-stack changes for the storage cleanup screen. Most callbacks forward
 * straight to static helpers on J_2, passing this listener along. e() instead hands the held
 * activity and its header binding to the activity's static handler.
 */
package app.activity;

import androidx.activity.BackEventCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.J_2;

import com.tordanex.android.activities.ActivityStorageCleanup;

import app.ui.binding.FragmentHeaderLayoutBinding;

public final class StorageCleanupHeaderListener implements FragmentManager.OnBackStackChangedListener {
    public final ActivityStorageCleanup activity;
    public final FragmentHeaderLayoutBinding storageManager;

    public StorageCleanupHeaderListener(ActivityStorageCleanup activity, FragmentHeaderLayoutBinding storageManager) {
        this.activity = activity;
        this.storageManager = storageManager;
    }

    @Override
    public void onBackStackChangeProgressed(BackEventCompat backEvent) {
        J_2.c(this, backEvent);
    }

    @Override
    public void b(Fragment fragment, boolean pop) {
        J_2.b(this, fragment, pop);
    }

    @Override
    public void c(Fragment fragment, boolean pop) {
        J_2.d(this, fragment, pop);
    }

    @Override
    public void d() {
        J_2.a(this);
    }

    @Override
    public final void e() {
        // The activity and the binding are both fixed at construction, so the handler always
        // receives the same pair.
        ActivityStorageCleanup.handleBackStackChanged(activity, storageManager);
    }
}
