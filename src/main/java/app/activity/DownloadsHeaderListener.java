/*
 * Routes header callbacks for the Downloads screen. Search and header-action events use the shared
 * CallbackDefaults handlers, and tapping the back icon finishes the held activity, closing the
 * screen.
 */
package app.activity;

import android.widget.EditText;

import com.tordanex.android.activities.ActivityDownloads;
import com.tordanex.android.views.BoldHeader;

import header.CallbackDefaults;

public final class DownloadsHeaderListener implements BoldHeader.BoldHeaderCallback {
    public final ActivityDownloads activity;

    public DownloadsHeaderListener(ActivityDownloads activity) {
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
        activity.finish();
    }
}
