/*
 * Shows the downloads screen. It binds the tabbed header layout, gives the header a fixed
 * "Downloads" title and the themed background, and passes header events to a
 * DownloadsHeaderListener built around this activity.
 */
package com.tordanex.android.activities;

import android.os.Bundle;
import android.view.View;

import app.ui.binding.TabHeaderBinding;
import app.activity.DownloadsHeaderListener;
import app.resources2.ColorAttrs;
import app.resources2.StringIds;

import com.tordanex.android.views.BoldHeader;

public class ActivityDownloads extends base.BaseActivity {

    private TabHeaderBinding binding;

    @Override
    protected int getLayoutRes() {
        return StringIds.activity_downloads;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        binding = TabHeaderBinding.bind(view);
        setupHeader(binding.header);
    }

    private void setupHeader(BoldHeader header) {
        // This title is a literal string, not a string resource, unlike the bookmarks screen.
        header.setTitleText("Downloads");

        header.setCallback(new DownloadsHeaderListener(this));

        // The color attribute is resolved through the base activity's color helper before it is
        // applied.
        header.setBackgroundColor(
                color(ColorAttrs.header_background)
        );
    }
}
