package app.selnodex

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.ads2.ConfigValues
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

/** The activity that the tests hand to SelnodexManager.activate as the main activity. */
class HomeActivity : AppCompatActivity()

/** Firebase started as the app starts it, and remote-config values that a test sets through ConfigValues' override source. */
object BillingTestSetup : ConfigValues.ValueOverride {
    private val values = HashMap<String, Any>()

    fun start(context: Context, vararg config: Pair<String, Any>) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build()
            )
        }
        values.clear()
        values.putAll(config)
        ConfigValues.getInstance(context).addSource(this)
    }

    override fun getBooleanOrNull(key: String) = values[key] as? Boolean
    override fun getIntOrNull(key: String) = values[key] as? Int
    override fun getSourceName() = "test"
    override fun getStringOrNull(key: String) = values[key] as? String
    override fun getDoubleOrNull(key: String) = values[key] as? Double
}
