/*
 * Home section headed by the reader_prophets string; it keeps the base bind, so it shows no rows.
 */
package com.tordanex.android.views.homepage;

import android.content.Context;
import android.util.AttributeSet;

import res.R;

/**
 * A section of the reader's home.
 */
public class FeatureProphetsLayout extends HomeSectionLayout {
    public FeatureProphetsLayout(Context context, AttributeSet attrs) {
        super(context, attrs, R.string.reader_prophets);
    }
}
