package asma

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaModel

/** The name that the asma detail screen shows, put under "husna" by the list's and Home's directions. */
data class AsmaDetailViewModel(
    val model: AsmaUlHusnaModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AsmaDetailViewModel {
            bundle.setClassLoader(AsmaDetailViewModel::class.java.classLoader)
            @Suppress("DEPRECATION")
            val husna = bundle.getParcelable<AsmaUlHusnaModel>("husna")
                ?: throw IllegalArgumentException("Required argument \"husna\" is missing or null")
            return AsmaDetailViewModel(husna)
        }
    }
}
