package ad.banner;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** View ids of the ad layer under the names the code reads them by. */
public final class ViewIds {
    public static final int f = R.id.update_later;
    public static final int g = R.id.update_now;
    public static final int h = R.id.debug_settings_save;
    public static final int k = R.id.debug_setting_key;
    public static final int l = R.id.debug_settings_list;
    public static final int nativeContainer = R.id.native_container;
    public static final int nativeContainer2 = R.id.native_container2;
    public static final int o = R.id.debug_setting_switch;
    public static final int p = R.id.debug_setting_number;
    public static final int q = R.id.debug_setting_text;
}
