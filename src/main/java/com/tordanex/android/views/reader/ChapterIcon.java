package com.tordanex.android.views.reader;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The icon of a chapter in the reader's toolbar.
 */
public class ChapterIcon extends androidx.appcompat.widget.AppCompatImageView {
    public ChapterIcon(Context context) {
        super(context);
    }

    public ChapterIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
