/*
 * Subclasses LinearLayout without adding behaviour; its two constructors cover creation in code
 * and inflation from XML attributes.
 */
package com.tordanex.android.views.reader;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The header above the reader's verse list.
 */
public class ReaderHeader extends android.widget.LinearLayout {
    public ReaderHeader(Context context) {
        super(context);
    }

    public ReaderHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
