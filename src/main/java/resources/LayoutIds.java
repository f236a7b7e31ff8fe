package resources;

/** Layouts of the tracking and date-converter screens, as those screens name them. */
public final class LayoutIds {
    public static final int list_screen = R.layout.fragment_tracking;
    public static final int time_picker = R.layout.fragment_date_converter;
}
