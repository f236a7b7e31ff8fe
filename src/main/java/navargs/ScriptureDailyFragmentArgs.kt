/*
 * Rebuilds the daily screen's arguments from the navigation bundle, where only the enum name is
 * required and both models may be absent.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AyatModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.HadithModel

/** The daily screen's arguments: which daily item ("AYAT", "HADITH" or "DUA") it shows. */
data class ScriptureDailyFragmentArgs(
    val scriptureEnumName: String,
    val ayatModel: AyatModel? = null,
    val hadithModel: HadithModel? = null
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ScriptureDailyFragmentArgs {
            // The bundle needs this class loader so that getParcelable can rebuild the AyatModel
            // and HadithModel it holds.
            bundle.setClassLoader(ScriptureDailyFragmentArgs::class.java.classLoader)
            // A missing or null name fails with IllegalArgumentException before either model is
            // read.
            val name = bundle.getString("scriptureEnumName")
                ?: throw IllegalArgumentException("Required argument \"scriptureEnumName\" is missing or null")
            return ScriptureDailyFragmentArgs(name, bundle.getParcelable("ayatModel"), bundle.getParcelable("hadithModel"))
        }
    }
}
