package com.tordanex.android.utils.app;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the reader's in-app update banner, which needs the app store's update service: no
 * update is ever ready, so the banner frame stays empty and the home shows its cards.
 */
public class UpdateManager {
    public UpdateManager(Context context, FrameLayout banner) {
    }

    public boolean isReady() {
        return false;
    }

    public void pause() {
    }

    public void resume() {
    }
}
