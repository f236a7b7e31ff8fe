/*
 * Shows chapter numbers from 1 to the repository's chapter count as cards, in ascending or
 * descending order. The number list is built once by populateItems during construction. Each card
 * shows the chapter's title and subtitle from the reader's repository, opens the chapter when
 * tapped, and toggles the chapter's favorite state in the settings view model. refresh only asks
 * the RecyclerView to rebind; it does not rebuild the numbers.
 */
package app.chapters;

import ui.util.DisplayUtils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import navigation.ChapterNavigator;

import app.quran.cache.ChapterRepository;

import app.resources2.IconAttrs;

import extensions.MarginLayoutParamsKtKt;

import presenter.ReaderPresenter;

import widgets.ChapterCardView;

import settings.SettingsViewModel;

public class ChapterNumberAdapter extends BaseRangeAdapter {
    /**
     * This initializer runs after super() returns but before initialize(context), so it does not
     * overwrite the list that populateItems builds.
     */
    private List<Integer> numbers = new ArrayList<>();

    public ChapterNumberAdapter(ReaderPresenter reader, Context context, boolean descending) {
        super(reader, descending);

        initialize(context);
    }

    @Override
    protected void populateItems(Context context, boolean descending) {
        int start, end;

        numbers = new ArrayList<>();

        // Example with a count of 3: descending walks 3, 2, 1, and ascending walks 1, 2, 3.
        start = descending ? ChapterRepository.getChapterCount() : 1;
        end = descending ? 1 : ChapterRepository.getChapterCount();

        // Walk from start to end inclusive, in the chosen direction
        for (int ch = start; ; ) {
            numbers.add(ch);

            // The bound is checked after the add, so the start value is always added. With a count
            // of 0, ascending yields [1] and descending yields [0].
            if (descending) {
                if (--ch < end) {
                    break;
                }
            }
            else {
                if (++ch > end) {
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The view type is the chapter number itself, so each chapter gets its own holder pool.
        return numbers.get(i);
    }

    public void bindNumber(ChapterNumberViewHolder holder, int i) {
        holder.bind(numbers.get(i));
    }

    @Override
    public ChapterNumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChapterCardView chapterCardView = new ChapterCardView(parent.getContext(), true);

        chapterCardView.setBackgroundResource(IconAttrs.chapterCardBackground);
        // Elevation of 2 dp and margins of 5 dp are converted to pixels for the current screen
        // density.
        chapterCardView.setElevation(DisplayUtils.dpToPx(parent.getContext(), 2));

        ViewGroup.LayoutParams params = chapterCardView.getLayoutParams();

        // Margins are set only if the new card already carries MarginLayoutParams; otherwise none
        // are applied.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            MarginLayoutParamsKtKt.setMarginsAll((ViewGroup.MarginLayoutParams)params, DisplayUtils.dpToPx(parent.getContext(), 5));
        }

        return new ChapterNumberViewHolder(chapterCardView);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindNumber((ChapterNumberViewHolder) holder, i);
    }

    class ChapterNumberViewHolder extends RecyclerView.ViewHolder {
        private final ChapterCardView card;

        public ChapterNumberViewHolder(ChapterCardView card) {
            super(card);

            this.card = card;
        }

        private void onFavoriteClicked(int number) {
            Context context = itemView.getContext();

            SettingsViewModel settingsViewModel = reader.getSettingsViewModel();

            // Toggles the state: an enabled chapter is deselected and any other chapter is
            // selected.
            if (settingsViewModel.isEnabled(context, number)) {
                settingsViewModel.deselect(context, number);
            }
            else {
                settingsViewModel.select(context, number);
            }
        }

        public void bind(int chapterNumber) {
            card.setMChapterNumber(chapterNumber);

            String chapterTypeOrdinal = reader.getChapterRepository().getChapterTitle(itemView.getContext(), chapterNumber);
            String chapterTypeDescription = reader.getChapterRepository().getChapterSubtitle(chapterNumber);

            card.setTitles(chapterTypeOrdinal, chapterTypeDescription);

            // The listeners are set again on every bind, so a recycled card acts on its current
            // chapter number.
            card.setOnClickListener(v -> ChapterNavigator.openChapter(v.getContext(), chapterNumber));

            card.setOnFavoriteButtonClickListener(() -> onFavoriteClicked(chapterNumber));
        }
    }
}
