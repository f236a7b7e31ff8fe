package com.tordanex.android.widgets.radio;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A radio button of the reader's settings forms.
 */
public class PeaceRadioButton extends androidx.appcompat.widget.AppCompatRadioButton {
    public PeaceRadioButton(Context context) {
        super(context);
    }

    public PeaceRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
