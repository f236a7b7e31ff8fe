/*
 * Subclasses AppCompatSpinner without adding behaviour; its two constructors cover creation in
 * code and inflation from XML attributes.
 */
package com.tordanex.android.views.helper;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The reader's drop-down list.
 */
public class Spinner2 extends androidx.appcompat.widget.AppCompatSpinner {
    public Spinner2(Context context) {
        super(context);
    }

    public Spinner2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
