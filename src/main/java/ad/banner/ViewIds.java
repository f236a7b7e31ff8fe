package ad.banner;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** View ids of the ad layer under the names the code reads them by. */
public final class ViewIds {
    public static final int nativeContainer = R.id.native_container;
    public static final int nativeContainer2 = R.id.native_container2;
}
