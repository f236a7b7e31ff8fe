/*
 * Shows a single chapter: onCreate reads the chapter and verse numbers from the intent, titles the
 * header from ChapterRepository, then readVerses parses the chapter's JSON asset with Gson into
 * Verse objects that VerseAdapter lists, one text row per verse. The asset is read synchronously
 * during onCreate, and the adapter keeps the parsed list itself as its only state.
 */
package com.tordanex.android.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.quran.cache.ChapterRepository;
import app.ui.binding.ReaderBinding;
import com.tordanex.android.views.BoldHeader;
import navigation.ChapterNavigator;
import res.R;

/**
 * The reader at one chapter: its title and a row for each of its verses (number and Arabic text,
 * from the asset chapters/<n>.json that the build takes from the quran-json package), scrolled to
 * the verse that the intent names.
 */
public class ActivityReader extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);
        ReaderBinding binding = ReaderBinding.bind(findViewById(R.id.readerRoot));

        // Both extras default to 1, so an intent without them opens the first chapter at its first
        // verse.
        int chapterNumber = getIntent().getIntExtra(ChapterNavigator.EXTRA_CHAPTER, 1);
        int verse = getIntent().getIntExtra(ChapterNavigator.EXTRA_VERSE, 1);
        ChapterRepository.ChapterItem chapter = ChapterRepository.getInstance(this).getChapter(chapterNumber);

        BoldHeader bar = binding.header.findViewById(R.id.readerBar);
        bar.setTitleText(getString(R.string.reader_chapter_row, chapter.number, chapter.getTitle()));
        bar.setBGColor(R.attr.readerHeaderBackground);
        bar.setCallback(this::finish);

        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(new VerseAdapter(readVerses(chapterNumber)));
        // Verse numbers start at 1 and list positions at 0, so verse 5 scrolls to position 4.
        binding.list.scrollToPosition(verse - 1);
    }

    private List<Verse> readVerses(int chapterNumber) {
        // Try-with-resources closes the asset stream whether parsing succeeds or throws.
        try (Reader reader = new InputStreamReader(
                getAssets().open("chapters/" + chapterNumber + ".json"), StandardCharsets.UTF_8)) {
            // Gson fills fields by name, so the JSON must hold a verses array whose objects carry
            // id and text.
            return new Gson().fromJson(reader, ChapterText.class).verses;
        } catch (IOException e) {
            // The IOException is rethrown unchecked because onCreate cannot declare it, so a
            // missing asset ends onCreate with an exception.
            throw new UncheckedIOException(e);
        }
    }

    /** A chapter file of quran-json: its verses, each with its number and Arabic text. */
    private static class ChapterText {
        List<Verse> verses;
    }

    private static class Verse {
        int id;
        String text;
    }

    private static class VerseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Verse> verses;

        VerseAdapter(List<Verse> verses) {
            this.verses = verses;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AppCompatTextView row = new AppCompatTextView(parent.getContext());
            // Twelve density-independent pixels converted to pixels: at density 2.0 the padding is
            // 24 px.
            int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates AppCompatTextView rows.
            TextView row = (TextView) holder.itemView;
            Verse verse = verses.get(position);
            row.setText(row.getContext().getString(R.string.reader_verse_row, verse.id, verse.text));
        }

        @Override
        public int getItemCount() {
            return verses.size();
        }
    }
}
