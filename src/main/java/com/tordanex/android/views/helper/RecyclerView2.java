/*
 * Subclasses RecyclerView without adding behaviour; the two constructors cover creation in code
 * and inflation from XML attributes.
 */
package com.tordanex.android.views.helper;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The reader's list view.
 */
public class RecyclerView2 extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView2(Context context) {
        super(context);
    }

    public RecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
