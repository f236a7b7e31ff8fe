/*
 * Keeps a most-recent-first chapter list in shared preferences; each record call reads the whole
 * list and writes the whole string back.
 */
package navigation;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapters opened last, newest first, kept in the reader's preferences as a comma-separated
 * list of at most MAX numbers.
 */
public final class ReadingHistory {
    static final int MAX = 5;
    private static final String PREFS = "reader_history";
    private static final String KEY = "chapters";

    private ReadingHistory() {
    }

    public static void record(Context context, int chapter) {
        List<Integer> chapters = chapters(context);
        // Integer.valueOf makes this remove the value, not the index; for example, stored "3,7,1"
        // plus record(7) becomes "7,3,1".
        chapters.remove(Integer.valueOf(chapter));
        chapters.add(0, chapter);
        // A sixth entry after the insert falls off the end here.
        while (chapters.size() > MAX) {
            chapters.remove(chapters.size() - 1);
        }
        StringBuilder value = new StringBuilder();
        for (int n : chapters) {
            if (value.length() > 0) value.append(',');
            value.append(n);
        }
        // apply() writes asynchronously and reports no failure.
        prefs(context).edit().putString(KEY, value.toString()).apply();
    }

    public static List<Integer> chapters(Context context) {
        List<Integer> chapters = new ArrayList<>();
        // An empty store splits to one empty part, which is skipped; a non-numeric part makes
        // parseInt throw.
        for (String part : prefs(context).getString(KEY, "").split(",")) {
            if (!part.isEmpty()) chapters.add(Integer.parseInt(part));
        }
        return chapters;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
