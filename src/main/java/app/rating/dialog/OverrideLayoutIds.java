package app.rating.dialog;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** The layouts that the com.lanrerel data-binding mapper owns. */
public final class OverrideLayoutIds {
    public static final int z_dialog_paywall_loading = R.layout.z_dialog_paywall_loading;
    public static final int z_dialog_redirect = R.layout.z_dialog_redirect;
    public static final int z_item_apps = R.layout.z_item_apps;
}
