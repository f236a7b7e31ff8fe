package com.tordanex.android.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with an icon on any side.
 */
public class IconedTextView extends AppCompatTextView {
    public IconedTextView(Context context) {
        super(context);
    }

    public IconedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Start, top, end and bottom icons; null leaves a side empty.
     */
    public void setDrawables(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }
}
