/*
 * Subclasses AppCompatCheckBox without adding behaviour; the two constructors cover creation in
 * code and inflation from XML attributes.
 */
package com.tordanex.android.views.helper;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The reader's check box.
 */
public class CheckBox2 extends androidx.appcompat.widget.AppCompatCheckBox {
    public CheckBox2(Context context) {
        super(context);
    }

    public CheckBox2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
