package app.config

import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import app.ads2.startRemoteConfig
import com.dradaro.qiblafinder.muslim.android2023.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.MainScreen

@RunWith(RobolectricTestRunner::class)
class ConfigDialogFragmentTest {

    @Test
    fun backAtHomeShowsTheExitSheetWithItsNativeSlotAndExitClosesTheApp() {
        // The splash starts remote config (with the app's defaults) before MainActivity.
        startRemoteConfig(ApplicationProvider.getApplicationContext())
        val main = MainScreen()
        main.activity.onBackPressedDispatcher.onBackPressed()
        main.idle()

        val sheet = main.activity.supportFragmentManager.fragments.single { it is ConfigDialogFragment }
        val view = sheet.requireView()
        assertTrue((sheet as ConfigDialogFragment).dialog!!.isShowing)
        assertTrue(view.findViewById<LinearLayout>(R.id.native_large) != null)

        view.findViewById<android.view.View>(R.id.btn_exit)!!.performClick()
        assertTrue(main.activity.isFinishing)
    }
}
