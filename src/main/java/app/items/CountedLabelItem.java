/*
 * Public data holder for a row with hint, count, title and subtitle.
 */
package app.items;

public class CountedLabelItem extends BaseItem {
    public CharSequence hint;
    public int count;

    public CharSequence title;
    public CharSequence subtitle;

}
