package banner;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Defaults of the exit dialog's ad layout (its colour resource travels as "gravity"). */
public final class BannerDefaults {
    public static final int defaultGravity = R.color.exit_dialog_background;
}
