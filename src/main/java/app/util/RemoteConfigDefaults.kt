package app.util

import android.content.Context
import app.ads2.ConfigValues

/**
 * The app's remote-config defaults (PrayerApp hands them to RemoteConfigHelper; they stand while no
 * fetched value exists) and the few config reads that screens share.
 */
object RemoteConfigDefaults {
    fun getDefaultValues(): Map<String, Any> = mapOf(
        "open_ad_enabled" to true,
        "inters_enabled" to true,
        "enable_banner" to true,
        "enable_rewarded" to true,
        "exit_native_enabled" to true,
        "onboarding_enabled" to true,
        "onboarding_inters_enabled" to true,
        "onboarding_native_enabled" to false,
        "onboarding_banner_enabled" to false,
        "show_ad_from_adhan_page" to true,
        "our_apps_enabled" to false,
        "display_when_first_click" to false,
        "refresh_failed_banners_once" to true,
        "dialog_module_info_enabled" to true,
        "show_subs_screen" to "exit",
        "placeholder_type" to "shimmer",
        "static_notif_ad_test" to "with_openad",
        "static_notif_show_case" to "",
        "update_status" to "",
        "paywall_load_timeout" to 5,
        "average_user_time_interval" to 0,
        "adjust_revenue_multiplier" to 1.0,
        "firebase_revenue_multiplier" to 1.0,
    )

    /** Where the subscription screen is offered: "app_open" or "exit". */
    fun getShowSubsScreen(context: Context): String =
        ConfigValues.getInstance(context).getStringValue("show_subs_screen")

    fun isDialogModuleInfoEnabled(context: Context): Boolean =
        ConfigValues.getInstance(context).getBooleanValue("dialog_module_info_enabled")

    fun isRewardedEnabled(context: Context): Boolean =
        ConfigValues.getInstance(context).getBooleanValue("enable_rewarded")

    /** A premium user has ads turned off (IntroActivity's premium check sets it). */
    fun isPremium(context: Context): Boolean = !ConfigValues.getInstance(context).isAdsEnabled

    fun isAdsRemoved(context: Context): Boolean = isPremium(context)
}
