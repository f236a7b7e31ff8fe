package testutil

import android.content.Intent
import android.os.Looper
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.Phone

/** MainActivity as PrayerApp starts it, with its nav host (Home as start). */
class MainScreen(intent: Intent? = null) {
    init {
        resetViewModelFactory()
        forgetCachedInterstitial()
        // Android installs the manifest's providers (WorkManager's startup, the permission library's
        // context, ...) before the app runs; Robolectric installs none, so the host does it here, as the start does.
        Phone.installProviders(ApplicationProvider.getApplicationContext())
    }

    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity: MainActivity get() = controller.get()
    val host: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
    val nav: NavController get() = host.navController

    init {
        opened += this
        idle()
    }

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

    companion object {
        private val opened = mutableListOf<MainScreen>()

        /** Ends every MainActivity a test opened and left running (for an @After). */
        fun closeAll() {
            opened.filter { !it.activity.isDestroyed }.forEach { it.close() }
            opened.clear()
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
