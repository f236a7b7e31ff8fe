package app.callback;

import app.verse.VerseRecord;

/**
 * Told of the bookmark that BookmarkDatabase has just saved.
 */
public interface VerseCallback {
    void onResult(VerseRecord record);
}
