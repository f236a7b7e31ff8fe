/*
 * Builds reader intents and opens a chapter; openChapter records the chapter in ReadingHistory
 * before it starts the reader.
 */
package navigation;

import android.content.Context;
import android.content.Intent;

import com.tordanex.android.activities.ActivityReader;

/**
 * Opens the reader at a chapter and remembers the chapter in the reading history.
 */
public final class ChapterNavigator {
    public static final String EXTRA_CHAPTER = "reader.chapter";
    public static final String EXTRA_VERSE = "reader.verse";
    public static final String EXTRA_BOOK = "reader.book";

    private ChapterNavigator() {
    }

    /**
     * The returned intent has no target component, so a caller must set one before starting it.
     */
    public static Intent createReaderIntent(int chapter, int verse, int book) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CHAPTER, chapter);
        intent.putExtra(EXTRA_VERSE, verse);
        intent.putExtra(EXTRA_BOOK, book);
        return intent;
    }

    /**
     * Always opens at verse 1 with book 0; the chapter is already recorded before startActivity
     * runs, even if that call then throws.
     */
    public static void openChapter(Context context, int chapter) {
        ReadingHistory.record(context, chapter);
        Intent intent = createReaderIntent(chapter, 1, 0);
        intent.setClass(context, ActivityReader.class);
        context.startActivity(intent);
    }
}
