/*
 * Item whose view type is set at construction and which keeps nullable text and a label; only the
 * text has a getter.
 */
package app.items;

import androidx.annotation.Nullable;

public class TitleItem extends BaseItem {
    private final CharSequence text;
    private final String label;

    public TitleItem(int viewType, @Nullable CharSequence text, @Nullable String label) {
        setViewType(viewType);

        this.text = text;
        this.label = label;
    }

    public CharSequence getText() {
        return text;
    }
}
