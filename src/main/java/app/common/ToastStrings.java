/*
 * Names the string resource shown when a restore fails.
 */
package app.common;

import com.dradaro.qiblafinder.muslim.android2023.R;

public final class ToastStrings {
    public static final int restoreFailed = R.string.restore_failed;
}
