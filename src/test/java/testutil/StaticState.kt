package testutil

import androidx.lifecycle.ViewModelProvider

/**
 * Activities and fragments make their AndroidViewModels through a static AndroidViewModelFactory
 * that keeps the Application of the first test in the JVM; later tests' view models would otherwise
 * read that test's preferences and files. Dropping it lets the next factory take this test's app.
 */
fun resetViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
}

