package media;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Raw sounds of the dhikr counter under the names the code reads them by. */
public final class MediaSources {
    public static final int COUNTER_SOUND = R.raw.counter_click;
}
