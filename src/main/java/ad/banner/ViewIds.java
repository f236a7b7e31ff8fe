/*
 * Maps the ad layer's names to R.id values for the update dialog's buttons, the debug-settings
 * dialog and its rows, and the native ad containers.
 */
package ad.banner;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** View ids of the ad layer under the names the code reads them by. */
public final class ViewIds {
    public static final int updateLater = R.id.update_later;
    public static final int updateNow = R.id.update_now;
    public static final int debugSettingsSave = R.id.debug_settings_save;
    public static final int debugSettingKey = R.id.debug_setting_key;
    public static final int debugSettingsList = R.id.debug_settings_list;
    /**
     * The two container ids are distinct, so each native slot is looked up on its own.
     */
    public static final int nativeContainer = R.id.native_container;
    public static final int nativeContainer2 = R.id.native_container2;
    public static final int debugSettingSwitch = R.id.debug_setting_switch;
    public static final int debugSettingNumber = R.id.debug_setting_number;
    public static final int debugSettingText = R.id.debug_setting_text;
}
