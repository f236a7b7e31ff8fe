package app.adapters;

import android.view.View;

import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity;
import com.dradaro.qiblafinder.muslim.android2023.ui.settings.SettingsFragment;

/**
 * Binding adapters of the settings screen's two header rows: each row shows only once the
 * variables it is bound to are set.
 */
public final class SettingsBindingAdapters {
    private SettingsBindingAdapters() {
    }

    public static void bindActivity(View view, MainActivity activity, SettingsFragment fragment) {
        view.setVisibility(activity != null && fragment != null ? View.VISIBLE : View.GONE);
    }

    public static void bindFragment(View view, SettingsFragment fragment) {
        view.setVisibility(fragment != null ? View.VISIBLE : View.GONE);
    }
}
