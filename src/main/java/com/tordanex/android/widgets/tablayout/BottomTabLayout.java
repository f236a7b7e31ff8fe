package com.tordanex.android.widgets.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip at the bottom of a pager screen.
 */
public class BottomTabLayout extends com.google.android.material.tabs.TabLayout {
    public BottomTabLayout(Context context) {
        super(context);
    }

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
