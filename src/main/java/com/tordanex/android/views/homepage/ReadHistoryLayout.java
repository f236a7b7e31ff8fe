/*
 * Rebuilds its rows on each bind from ReadingHistory, titling each chapter through the repository
 * and opening it through ChapterNavigator on tap.
 */
package com.tordanex.android.views.homepage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.quran.cache.ChapterRepository;
import navigation.ChapterNavigator;
import navigation.ReadingHistory;
import res.R;

/**
 * The chapters read last, newest first; a tap opens the chapter again.
 */
public class ReadHistoryLayout extends HomeSectionLayout {
    public ReadHistoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs, R.string.reader_history);
    }

    @Override
    public void bind(ChapterRepository repository) {
        // Clearing first keeps repeated binds from stacking duplicate rows.
        reset();
        for (int chapter : ReadingHistory.chapters(getContext())) {
            AppCompatTextView row = new AppCompatTextView(getContext());
            row.setText(getContext().getString(R.string.reader_chapter_row, chapter, repository.getChapterTitle(getContext(), chapter)));
            // The clicked view's context is used at click time.
            row.setOnClickListener(v -> ChapterNavigator.openChapter(v.getContext(), chapter));
            addView(row);
        }
    }

    /**
     * Drops the rows but keeps the heading, so a later bind can refill the section.
     */
    public void release() {
        reset();
    }
}
