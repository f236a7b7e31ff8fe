package app.rating.dialog;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Animations under the names the code reads them by. */
public final class AnimRes {
    public static final int appNameAnimation = R.anim.app_name_animation;
}
