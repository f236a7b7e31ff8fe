/*
 * Lists the app's feature modules. Each pairs an action run against a Context with string and
 * drawable resources for its title, short title, description, icon, image, help image, button and
 * extra text. Every action casts the context to MainActivity, so it must be invoked with that
 * activity, or the cast throws. All four entries share the same button and extra strings.
 */
package app.info

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.util.DeviceUtils
import com.dradaro.qiblafinder.muslim.android2023.AppStrings
import com.dradaro.qiblafinder.muslim.android2023.DrawableIds
import com.dradaro.qiblafinder.muslim.android2023.ViewIds
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity

enum class ModuleInfo(
    val action: (context: Context) -> Unit,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val shortTitleRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val imageRes: Int,
    @DrawableRes val helpRes: Int,
    @StringRes val buttonRes: Int,
    @StringRes val extraRes: Int
) {
    /**
     * Opens the Quran screen through a MainActivity method rather than a navigation destination
     * id.
     */
    INFO_QURAN(
        action = { context ->
            (context as MainActivity).openQuranMain()
        },
        titleRes = AppStrings.n0,
        shortTitleRes = AppStrings.m0,
        descriptionRes = AppStrings.l0,
        iconRes = DrawableIds.O0,
        imageRes = DrawableIds.P0,
        helpRes = DrawableIds.S0,
        buttonRes = AppStrings.P,
        extraRes = AppStrings.Q
    ),
    INFO_ELIFBA(
        action = { context ->
            (context as MainActivity).openLearnQuran()
        },
        titleRes = AppStrings.G,
        shortTitleRes = AppStrings.F,
        descriptionRes = AppStrings.E,
        iconRes = DrawableIds.K0,
        imageRes = DrawableIds.L0,
        helpRes = DrawableIds.T0,
        buttonRes = AppStrings.P,
        extraRes = AppStrings.Q
    ),
    /**
     * Unlike the two entries above, this one navigates through the activity's navController to a
     * destination id.
     */
    INFO_TASBEEH_COUNTER(
        action = { context ->
            (context as MainActivity).navController.navigate(ViewIds.i0)
        },
        titleRes = AppStrings.x0,
        shortTitleRes = AppStrings.w0,
        descriptionRes = AppStrings.v0,
        iconRes = DrawableIds.Q0,
        imageRes = DrawableIds.R0,
        helpRes = DrawableIds.V0,
        buttonRes = AppStrings.P,
        extraRes = AppStrings.Q
    ),
    /**
     * Navigates only when the device reports a compass sensor; otherwise the action does nothing
     * and shows nothing to the user.
     */
    INFO_QIBLA_FINDER(
        action = { context ->
            if (DeviceUtils.instance.hasCompassSensor(context)) {
                (context as MainActivity).navController.navigate(ViewIds.U1)
            }
        },
        titleRes = AppStrings.j0,
        shortTitleRes = AppStrings.i0,
        descriptionRes = AppStrings.h0,
        iconRes = DrawableIds.M0,
        imageRes = DrawableIds.N0,
        helpRes = DrawableIds.U0,
        buttonRes = AppStrings.P,
        extraRes = AppStrings.Q
    )
}
