package com.tordanex.android.views.reader;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The head of a page in the reader.
 */
public class QuranPageHeadView extends android.widget.LinearLayout {
    public QuranPageHeadView(Context context) {
        super(context);
    }

    public QuranPageHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
