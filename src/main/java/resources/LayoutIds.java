package resources;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Layouts under the names the code reads them by. */
public final class LayoutIds {
    public static final int exitDialog = R.layout.exit_dialog;
}
