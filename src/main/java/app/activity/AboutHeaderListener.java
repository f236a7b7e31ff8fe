/*
 * Routes header callbacks for the About screen. Search and header-action events go to the shared
 * CallbackDefaults handlers, and the back icon passes the held activity to its static back
 * handler.
 */
package app.activity;

import android.widget.EditText;

import com.tordanex.android.activities.ActivityAbout;
import com.tordanex.android.views.BoldHeader;

import header.CallbackDefaults;

public final class AboutHeaderListener implements BoldHeader.BoldHeaderCallback {
    public final ActivityAbout activity;

    public AboutHeaderListener(ActivityAbout activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchRequest(EditText text, CharSequence sequence) {
        CallbackDefaults.defaultSearchRequest(this, text, sequence);
    }

    @Override
    public void onHeaderAction() {
        CallbackDefaults.defaultHeaderAction(this);
    }

    @Override
    public final void onBackIconClick() {
        ActivityAbout.handleBack(activity);
    }
}
