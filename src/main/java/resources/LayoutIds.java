package resources;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Layouts under the names the code reads them by. */
public final class LayoutIds {
    public static final int exitDialog = R.layout.exit_dialog;
    public static final int list_screen = R.layout.fragment_tracking;
    public static final int scroll_panel = R.layout.scroll_panel;
    public static final int time_picker = R.layout.fragment_date_converter;
}
