package ad.banner;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Layouts of the update and debug-settings dialogs under the names the code reads them by. */
public final class LayoutIds {
    public static final int debugSettingItem = R.layout.debug_setting_item;
    public static final int dialogDebugSettings = R.layout.dialog_debug_settings;
    public static final int dialogUpdate = R.layout.dialog_update;
}
