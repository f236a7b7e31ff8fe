/*
 * Header callback for the reader settings screen. Search events go to the shared CallbackDefaults
 * handlers, and back navigation goes to ReaderNavigation for the held activity.
 */
package reader;

import callbacks.CallbackDefaults;

import android.widget.EditText;

import com.tordanex.android.activities.readerSettings.ActivitySettings;
import com.tordanex.android.views.BoldHeader;

public final class ReaderSettingsHeaderCallback implements BoldHeader.Callback {
    public final ActivitySettings activity;

    public ReaderSettingsHeaderCallback(ActivitySettings activitySettings) {
        this.activity = activitySettings;
    }

    @Override
    public void onSearchTextChanged(EditText editText, CharSequence charSequence) {
        CallbackDefaults.onSearchTextChanged(this, editText, charSequence);
    }

    @Override
    public void onSearchRequested() {
        CallbackDefaults.onSearchRequested(this);
    }

    @Override
    public final void onNavigateBack() {
        ReaderNavigation.navigateBack(this.activity);
    }
}
