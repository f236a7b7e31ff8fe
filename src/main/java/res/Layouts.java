/*
 * Names reader layouts by field; each field uses the layout file whose snake_case name matches its
 * camelCase name, except dialogLayout, which uses reader_dialog.
 */
package res;

/**
 * The reader's layouts, as its bindings name them.
 */
public final class Layouts {
    public static final int dialogLayout = R.layout.reader_dialog;
    public static final int dualSectionCard = R.layout.dual_section_card;
    public static final int homepage = R.layout.homepage;
    public static final int iconedTextCard = R.layout.iconed_text_card;
    public static final int imageTextItem = R.layout.image_text_item;
    public static final int switchCard = R.layout.switch_card;
    public static final int textItem = R.layout.text_item;
}
