package app.config

import android.app.Activity
import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdSettings
import app.ads.loadNativeAd
import app.ads2.startRemoteConfig
import com.dradaro.qiblafinder.muslim.android2023.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigDialogFragmentTest {

    @Test
    fun exitSheetShowsWithTheNativeSlotAndExitClosesTheApp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        startRemoteConfig(activity.application)
        var nativeSlot: LinearLayout? = null
        val config = ConfigDialogFragment.ColorConfig(object : AdSettings.ConfigCallback {
            override fun showAdBanner(activity: Activity, layout: LinearLayout) {
                nativeSlot = layout
                activity.loadNativeAd().onRefresh(activity, layout)
            }
        })

        ConfigDialogFragment.ConfigDialogBuilder(activity).configure(config).showDialog()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.fragments.single { it is ConfigDialogFragment }
        val view = sheet.requireView()
        assertTrue((sheet as ConfigDialogFragment).dialog!!.isShowing)
        assertSame(view.findViewById(R.id.native_large), nativeSlot)

        view.findViewById<android.view.View>(R.id.btn_exit)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
