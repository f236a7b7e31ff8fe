package com.tordanex.android.widgets.checkbox;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A check box of the reader's settings forms.
 */
public class PeaceCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {
    public PeaceCheckBox(Context context) {
        super(context);
    }

    public PeaceCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
