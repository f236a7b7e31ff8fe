package testutil

import androidx.lifecycle.ViewModelProvider
import androidx.work.impl.WorkManagerImpl

/**
 * Activities and fragments make their AndroidViewModels through a static AndroidViewModelFactory
 * that keeps the Application of the first test in the JVM; later tests' view models would otherwise
 * read that test's preferences and files. Dropping it lets the next factory take this test's app.
 */
fun resetViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
}

/** WorkManager likewise keeps the app of the test that first initialised it; this drops it. */
fun resetWorkManager() {
    WorkManagerImpl.setDelegate(null)
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
}
