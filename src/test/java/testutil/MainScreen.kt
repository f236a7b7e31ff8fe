package testutil

import android.content.Intent
import android.os.Looper
import com.gun0912.tedpermission.provider.TedPermissionProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** MainActivity as PrayerApp starts it, with its nav host (Home as start). */
class MainScreen(intent: Intent? = null) {
    init {
        // Android installs the manifest's providers (WorkManager's startup, the permission library's
        // context) before the app runs; Robolectric installs none, so the host does it here.
        if (!WorkManager.isInitialized()) {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "$PACKAGE.androidx-startup")
        }
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "$PACKAGE.tedpermissionprovider")
    }

    init {
        // The lifecycle library keeps one AndroidViewModelFactory with the first Application it saw;
        // Android has one Application a process, Robolectric a new one a test: without this, view
        // models of later tests get an earlier test's Application (and its preferences).
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity: MainActivity get() = controller.get()
    val host: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
    val nav: NavController get() = host.navController

    init { idle() }

    /** The fragment the nav host shows now. */
    val current: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    fun open(destination: Int, args: android.os.Bundle? = null): Fragment {
        nav.navigate(destination, args)
        idle()
        return current
    }

    /** Ends the activity as Android does, so that its observers and jobs stop with the test. */
    fun close() {
        controller.pause().stop().destroy()
        idle()
    }

    companion object { const val PACKAGE = "com.dradaro.qiblafinder.muslim.android2023" }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
