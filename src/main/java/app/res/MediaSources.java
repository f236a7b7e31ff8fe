package app.res;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Raw audio named by the home screen's recitation player. */
public final class MediaSources {
    public static final int abdussamed = R.raw.abdussamed;
}
