package com.tordanex.android.views.reader;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title of a chapter in the reader.
 */
public class ChapterTitleView extends androidx.appcompat.widget.AppCompatTextView {
    public ChapterTitleView(Context context) {
        super(context);
    }

    public ChapterTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
