package com.tordanex.android.views.readerSpinner2.juzChapterVerse;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Picks a juz, chapter and verse in the reader's toolbar.
 */
public class JuzChapterVerseSelector extends android.widget.LinearLayout {
    public JuzChapterVerseSelector(Context context) {
        super(context);
    }

    public JuzChapterVerseSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
