package resources;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Resources under the names the code reads them by (exitNative is the exit dialog's native placeholder layout). */
public final class ColorRes {
    public static final int exitNative = R.layout.exit_native_placeholder;
}
