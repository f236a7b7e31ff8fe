package app.quran.cache;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import res.R;

/**
 * The Quran's chapters, read once from the raw data file quran_chapters.tsv: one line per chapter
 * with its number, name and verse count, separated by tabs. Lines starting with # are comments.
 */
public class ChapterRepository {
    public static class ChapterItem implements Serializable {
        public final int number;
        public final String name;
        public final int verseCount;
        private final String subtitle;

        ChapterItem(int number, String name, int verseCount, String subtitle) {
            this.number = number;
            this.name = name;
            this.verseCount = verseCount;
            this.subtitle = subtitle;
        }

        public String getTitle() {
            return name;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }

    private static ChapterRepository instance;

    private final List<ChapterItem> chapters;

    ChapterRepository(List<ChapterItem> chapters) {
        this.chapters = chapters;
    }

    /**
     * The number of chapters in the loaded data file; 0 before the first load.
     */
    public static int getChapterCount() {
        ChapterRepository repository = instance;
        return repository == null ? 0 : repository.chapters.size();
    }

    /**
     * Hands the repository to the callback on the calling thread, reading the data file on the
     * first call.
     */
    public static void load(Context context, ResultCallback<ChapterRepository> callback) {
        callback.onResult(getInstance(context));
    }

    public static synchronized ChapterRepository getInstance(Context context) {
        if (instance == null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.quran_chapters), StandardCharsets.UTF_8))) {
                String format = context.getString(R.string.reader_verse_count);
                instance = new ChapterRepository(parse(reader, format));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    /**
     * Chapters must come in order from 1; a line out of order or with a missing field throws, so a
     * broken data file shows at once.
     */
    static List<ChapterItem> parse(BufferedReader reader, String subtitleFormat) throws IOException {
        List<ChapterItem> chapters = new ArrayList<>();
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\t");
            if (fields.length != 3) {
                throw new IOException("Bad chapter line: " + line);
            }
            int number = Integer.parseInt(fields[0].trim());
            if (number != chapters.size() + 1) {
                throw new IOException("Chapter " + number + " out of order");
            }
            int verses = Integer.parseInt(fields[2].trim());
            chapters.add(new ChapterItem(number, fields[1].trim(), verses, String.format(subtitleFormat, verses)));
        }
        return chapters;
    }

    public ChapterItem getChapter(int number) {
        return chapters.get(number - 1);
    }

    public String getChapterTitle(Context context, int number) {
        return getChapter(number).getTitle();
    }

    public String getChapterSubtitle(int number) {
        return getChapter(number).getSubtitle();
    }
}
