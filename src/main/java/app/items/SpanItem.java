/*
 * Public data for an icon row: two int values plus title and subtitle.
 */
package app.items;

public class SpanItem extends BaseItem {
    public int first;
    public int second;

    public String title;
    public String subtitle;

}
