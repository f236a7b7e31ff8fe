/*
 * Mutable data holder with raw List and Set fields, an anchor view, a label and flags. toString
 * returns only the name, and prints "null" when name is unset.
 */
package app.items;

import android.view.View;

import java.util.List;
import java.util.Set;

public class ListItem extends BaseItem {
    public int id;
    public String key;
    public String name;

    public List items;
    public List ids;
    public List values;
    public List tags;

    public Set selectedIds;

    public View anchorView;
    public String label;

    public int flags;

    @Override
    public String toString() {
        return name + "";
    }
}
