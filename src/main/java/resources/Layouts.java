/*
 * Maps reader layouts to fields whose names match the layout files exactly, so renaming a layout
 * file means renaming its field here too.
 */
package resources;

/**
 * The reader's layouts, as its bindings name them.
 */
public final class Layouts {
    public static final int iconed_text = R.layout.iconed_text;
    public static final int image_text_pair = R.layout.image_text_pair;
    public static final int progress_overlay = R.layout.progress_overlay;
    public static final int radio_group_scroll = R.layout.radio_group_scroll;
    public static final int seek_bar_item = R.layout.seek_bar_item;
    public static final int three_text = R.layout.three_text;
}
