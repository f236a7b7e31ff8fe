/*
 * Runs AdhanDownloader against a local PrayerTimesServer and checks what it records in
 * SettingsPrefs. A successful download writes under filesDir/adhan, named from the model's title
 * with spaces turned to underscores plus .mp3, as "Adhan Three" becomes Adhan_Three.mp3. The
 * written bytes must equal the served file, and the path is stored on the model with the same id.
 * A URL the server cannot serve leaves no path and no file, and the completion callback does not
 * fire.
 */
package app.prefs

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prayerserver.PrayerTimesServer
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdhanDownloaderTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stopServer() = PrayerTimesServer.stop()

    @Test
    fun downloadsTheChosenFileAndStoresItsPathOnlyOnSuccess() {
        // Port 0 lets the server choose a free port, which start returns and the URLs below embed.
        val port = PrayerTimesServer.start(0)
        val prefs = SettingsPrefs(app)
        val three = AdhanModel(3, "Adhan Three", "http://127.0.0.1:$port/v1/adhan/files/adhan_three.wav", null)
        val missing = AdhanModel(4, "Adhan Four", "http://127.0.0.1:$port/v1/adhan/files/none.wav", null)
        prefs.allAdhanModels = listOf(three, missing)

        val done = CountDownLatch(1)
        AdhanDownloader.downloadAdhan(app, prefs, three) { done.countDown() }
        assert(done.await(10, TimeUnit.SECONDS))
        val file = File(app.filesDir, "adhan/Adhan_Three.mp3")
        assertEquals(file.path, prefs.allAdhanModels!!.first { it.id == 3 }.downloadedPath)
        // Walks up from the working directory until stubs/data/adhan/adhan_three.wav exists, so
        // the byte comparison works from whichever directory the test runs in.
        val served = generateSequence(File("").absoluteFile) { it.parentFile }
            .map { File(it, "stubs/data/adhan/adhan_three.wav") }.first { it.exists() }
        assertEquals(served.readBytes().toList(), file.readBytes().toList())

        val failed = CountDownLatch(1)
        AdhanDownloader.downloadAdhan(app, prefs, missing) { failed.countDown() }
        // For the failing URL the callback is expected not to fire within two seconds.
        assertFalse(failed.await(2, TimeUnit.SECONDS))
        assertNull(prefs.allAdhanModels!!.first { it.id == 4 }.downloadedPath)
        assertFalse(File(app.filesDir, "adhan/Adhan_Four.mp3").exists())
    }
}
