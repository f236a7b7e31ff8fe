package resources;

/** Layouts of the scripture detail screen, as it names them. */
public final class LayoutIds {
    public static final int scroll_panel = R.layout.scroll_panel;
}
