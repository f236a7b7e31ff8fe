/*
 * Public data for a text row: three int values plus title and subtitle strings.
 */
package app.items;

public class ActionItem extends BaseItem {
    public int first;
    public int second;
    public int third;

    public String title;
    public String subtitle;

}
