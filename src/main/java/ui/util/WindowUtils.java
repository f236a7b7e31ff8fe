/*
 * Static helpers that read the current UI configuration and switch the status bar between light
 * and dark icon appearance. On Android 11 (API 30) and above, the appearance is set through the
 * decor view's WindowInsetsController. Older versions get the same effect from the system UI
 * visibility flag.
 */
package ui.util;

import resources.BoolResources;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public abstract class WindowUtils {
    public static void clearLightStatusBar(Window window) {
        View decorView = window.getDecorView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A value of 0 with the light-status-bar mask clears only that bit and leaves the
            // other appearance flags as they are.
            decorView.getWindowInsetsController().setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
        else {
            // Masking out just the light-status-bar bit keeps every other visibility flag.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(BoolResources.tablet);
    }

    public static boolean isNightMode(Context context) {
        int flags = context.getResources().getConfiguration().uiMode;

        // The night and light checks are not opposites: when the night bits are undefined, both
        // return false.
        return (flags & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isLightMode(Context context) {
        int flags = context.getResources().getConfiguration().uiMode;

        return (flags & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO;
    }

    public static boolean isSmallScreen(Context context) {
        return context.getResources().getBoolean(BoolResources.smallScreen);
    }

    public static void setLightStatusBar(Window window) {
        View decorView = window.getDecorView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The value and the mask both name the same bit, so only that bit is set.
            decorView.getWindowInsetsController().setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
        else {
            // OR-ing in the flag keeps the existing visibility flags while turning on light status
            // bar icons.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
