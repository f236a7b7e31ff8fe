/*
 * Shows one volume's chapters as ChapterItemView rows, each with the chapter number and its
 * titles. When the repository has a verse range for this volume and chapter, the row also shows
 * that range with a label and opens those verses on tap. The label text is read once in the
 * constructor and shared by every row. Static accessors let other classes in the package read the
 * private fields.
 */
package app.chapters;

import navigation.ChapterNavigator;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableList;

import kotlin.Pair;

import app.resources2.IconAttrs;
import app.resources2.ColorIds;

import widgets.ChapterItemView;

import app.quran.cache.ChapterRepository;

import presenter.ReaderPresenter;

public class ChapterListAdapter2 extends RecyclerView.Adapter {
    private final ReaderPresenter reader;

    private final ImmutableList chapters;

    private final String noChaptersText;

    private final int volumeNumber;

    public ChapterListAdapter2(ReaderPresenter reader, ImmutableList chapters, int volumeNumber) {
        this.reader = reader;
        this.chapters = chapters;
        this.volumeNumber = volumeNumber;

        // Looked up once here, so binding a row reuses this string instead of reading the resource
        // again.
        noChaptersText = reader.getString(ColorIds.rangeLabel);

        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the
        // position it was created for.
        return i;
    }

    public void bindChapter(ChapterViewHolder holder, int i) {
        // The list is raw, so each element must be a ChapterRepository.ChapterItem or this cast
        // throws ClassCastException.
        holder.bind((ChapterRepository.ChapterItem) chapters.get(i));
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChapterViewHolder(new ChapterItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindChapter((ChapterViewHolder) holder, i);
    }

    class ChapterViewHolder extends RecyclerView.ViewHolder {
        public ChapterViewHolder(ChapterItemView itemView) {
            super(itemView);

            itemView.setBackgroundResource(IconAttrs.chapterItemBackground);
        }

        public void bind(ChapterRepository.ChapterItem chapter) {
            if (itemView instanceof ChapterItemView) {
                ChapterItemView chapterItemView = (ChapterItemView)itemView;

                chapterItemView.setMChapterNumber(chapter.number);
                chapterItemView.setTitles(chapter.getTitle(), chapter.getSubtitle());

                final Pair<Integer, Integer> verses = reader.getChapterRepository().getVerseRange(volumeNumber, chapter.number);

                // A null range leaves the row with no range text and no click listener set by this
                // bind.
                if (verses != null) {
                    chapterItemView.showRange(noChaptersText, verses.c(), verses.e());

                    chapterItemView.setOnClickListener(view -> ChapterNavigator.openVerses(
                            view.getContext(),
                            chapter.number,
                            verses));
                }
            }
        }
    }

    static int getVolumeNumber(ChapterListAdapter2 adapter) {
        return adapter.volumeNumber;
    }

    static String getNoChaptersText(ChapterListAdapter2 adapter) {
        return adapter.noChaptersText;
    }

    static ReaderPresenter getReader(ChapterListAdapter2 adapter) {
        return adapter.reader;
    }
}
