package testutil

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

/**
 * The default view-model factory keeps in a static the first Application it meets: a device has one,
 * each Robolectric test its own, so later tests' AndroidViewModels would read an earlier test's settings.
 */
fun resetViewModelFactory() {
    AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}
