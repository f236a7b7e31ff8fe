package args

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AyatModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.HadithModel

/**
 * The scripture detail screen's arguments: the type name ("AYAT" or "HADITH") and the one model
 * of that type, as ScriptureAllFragmentDirections puts them.
 */
data class ScriptureDetailViewModel(
    val type: String,
    val ayat: AyatModel?,
    val hadith: HadithModel?
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ScriptureDetailViewModel {
            bundle.setClassLoader(ScriptureDetailViewModel::class.java.classLoader)
            val type = bundle.getString("scriptureEnumName")
                ?: throw IllegalArgumentException("Required argument \"scriptureEnumName\" is missing or null")
            return ScriptureDetailViewModel(type, bundle.getParcelable("ayatModel"), bundle.getParcelable("hadithModel"))
        }
    }
}
