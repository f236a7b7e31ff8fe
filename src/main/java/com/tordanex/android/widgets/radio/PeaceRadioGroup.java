/*
 * Subclasses RadioGroup without adding behaviour, so checking and exclusivity work as in
 * RadioGroup for buttons placed inside it.
 */
package com.tordanex.android.widgets.radio;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A group of PeaceRadioButton options.
 */
public class PeaceRadioGroup extends android.widget.RadioGroup {
    public PeaceRadioGroup(Context context) {
        super(context);
    }

    public PeaceRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
