/*
 * Subclasses AppCompatTextView without adding behaviour; its two constructors cover creation in
 * code and inflation from XML attributes.
 */
package com.tordanex.android.views.reader;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The Bismillah line above a chapter.
 */
public class BismillahView extends androidx.appcompat.widget.AppCompatTextView {
    public BismillahView(Context context) {
        super(context);
    }

    public BismillahView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
