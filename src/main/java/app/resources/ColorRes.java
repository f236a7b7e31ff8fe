package app.resources;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Text colours of the reminder prayer rows. */
public final class ColorRes {
    public static final int color_disabled = R.color.color_disabled;
    public static final int color_enabled = R.color.color_enabled;
}
