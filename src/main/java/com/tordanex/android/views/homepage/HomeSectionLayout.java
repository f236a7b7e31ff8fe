/*
 * Base for the home sections: the constructor adds a bold 16sp heading as child 0, and subclasses
 * fill rows below it in bind.
 */
package com.tordanex.android.views.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.quran.cache.ChapterRepository;

/**
 * A section of the reader's home: a heading, then the rows that bind adds. reset removes the rows.
 */
public abstract class HomeSectionLayout extends LinearLayout {
    protected HomeSectionLayout(Context context, AttributeSet attrs, int titleRes) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        AppCompatTextView title = new AppCompatTextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(title.getTypeface(), android.graphics.Typeface.BOLD);
        title.setText(titleRes);
        addView(title);
    }

    public void reset() {
        // Keeps child 0, the heading; with only the heading present the count is 0 and nothing is
        // removed.
        removeViews(1, getChildCount() - 1);
    }

    /**
     * The base adds nothing, so only subclasses that override it show rows.
     */
    public void bind(ChapterRepository repository) {
    }
}
