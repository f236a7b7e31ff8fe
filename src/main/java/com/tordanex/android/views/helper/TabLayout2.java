/*
 * setupWithViewPager attaches a TabLayoutMediator whose per-tab hook forwards to the callback
 * field. The field is read at the moment each tab is configured, so a callback set after attaching
 * affects only tabs configured later.
 */
package com.tordanex.android.views.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * A tab strip joined to a ViewPager2; the tab setup callback dresses each tab.
 */
public class TabLayout2 extends TabLayout {
    public interface TabSetupCallback {
        void onSetupTab(ViewPager2 pager, TabLayout.Tab tab, int position);
    }

    private TabSetupCallback tabSetupCallback;

    public TabLayout2(Context context) {
        super(context);
    }

    public TabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabSetupCallback(TabSetupCallback callback) {
        tabSetupCallback = callback;
    }

    public void setupWithViewPager(ViewPager2 pager) {
        new TabLayoutMediator(this, pager, (tab, position) -> {
            // Without a callback the mediator still creates the tabs, leaving them without text or
            // icon.
            if (tabSetupCallback != null) {
                tabSetupCallback.onSetupTab(pager, tab, position);
            }
        }).attach();
    }
}
