/*
 * A plain LinearLayout subclass; it adds no behaviour and does not itself create or track any
 * check boxes.
 */
package com.tordanex.android.widgets.checkbox;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A column of PeaceCheckBox rows.
 */
public class PeaceCheckboxGroup extends android.widget.LinearLayout {
    public PeaceCheckboxGroup(Context context) {
        super(context);
    }

    public PeaceCheckboxGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
