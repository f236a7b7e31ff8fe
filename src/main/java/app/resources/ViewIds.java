/*
 * Re-exports home-screen view ids under their resource names, so code outside the app package can
 * name these views. Each constant equals its R.id value.
 */
package app.resources;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** View ids of the home screen, as HomeLayoutBindingImpl names them. */
public final class ViewIds {
    /**
     * These values are copied from R.id, so renaming or removing a view id in the layout fails
     * compilation here first.
     */
    public static final int bottom_layout = R.id.bottom_layout;
    public static final int button_compass_settings = R.id.button_compass_settings;
    public static final int city_layout = R.id.city_layout;
    public static final int compass_view = R.id.compass_view;
    public static final int date_text = R.id.date_text;
    public static final int flag_image = R.id.flag_image;
    public static final int guideline = R.id.guideline;
    public static final int info_layout = R.id.info_layout;
    public static final int layout_daily = R.id.layout_daily;
    public static final int lottie_view = R.id.lottie_view;
    public static final int settings_fragment = R.id.settings_fragment;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int text_time_suffix = R.id.text_time_suffix;
    public static final int time_text = R.id.time_text;
    public static final int title_text = R.id.title_text;
    public static final int toolbar_premium = R.id.toolbar_premium;
}
