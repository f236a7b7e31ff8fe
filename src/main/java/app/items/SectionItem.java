/*
 * Item wrapping one TranslationBookInfo fixed at construction, plus a freely writable position
 * field.
 */
package app.items;

import app.quran.TranslationBookInfo;

public final class SectionItem extends BaseItem {
    private final TranslationBookInfo section;

    public SectionItem(TranslationBookInfo section) {
        this.section = section;
    }

    public final TranslationBookInfo getSection() {
        return section;
    }

    public int position;
}
