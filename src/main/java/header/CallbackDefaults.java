package header;

import android.widget.EditText;

import com.tordanex.android.views.BoldHeader;

/**
 * What a BoldHeader.BoldHeaderCallback does for the header events its screen leaves alone: nothing,
 * as BoldHeader.Callback's own defaults.
 */
public final class CallbackDefaults {
    private CallbackDefaults() {
    }

    public static void defaultSearchRequest(BoldHeader.BoldHeaderCallback callback, EditText text, CharSequence sequence) {
    }

    public static void defaultHeaderAction(BoldHeader.BoldHeaderCallback callback) {
    }
}
