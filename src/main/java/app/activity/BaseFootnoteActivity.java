/*
 * Base activity that ties translation text, footnotes and verse bookmarks together for its
 * subclasses. Before the layout inflates, setup creates the stores, formatter and presenter, then
 * caches theme sizes, colours and a typeface. Chapter data is loaded asynchronously into
 * mChaptersModelRef before subclasses receive onIntentReady, so they can rely on it. Bookmark
 * events are forwarded to the last delegate passed to loadFootnotes or requestRefresh.
 * buildFootnoteList turns translations into styled text whose footnote links open through the
 * presenter.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import app.verse.VerseRecord;
import quran.Footnote;
import app.quran.Translation;
import app.quran.TranslationBookInfo;
import quran.VerseRef;
import app.quran.cache.ChapterRepository;
import cache.ChaptersModel;
import fonts.FootnoteTagHandler;
import app.fonts.TranslationSaver;
import app.resources2.ColorAttrs;
import resources.Dimens;
import resources.Fonts;
import bookmark.BookmarkDatabase;
import callbacks.BookmarkCallbacks;
import footnotes.FootnoteFormatter;
import footnotes.FootnotePresenter;
import format.TextFormatter;
import html.HtmlParser;
import results.ResultInfo;
import spans.CustomTypefaceSpan;
import store.TranslationStore;
import viewmodel.BookmarkViewModel;

public abstract class BaseFootnoteActivity extends BaseActivity implements BookmarkCallbacks {
    public TranslationStore mDb;
    public FootnoteFormatter mFormatter;
    public FootnotePresenter mFootnoteManager;
    /**
     * Filled by the asynchronous loads in onChapterDataReady and subscribeToFootnotes. It holds
     * null until the first load completes, and each later load replaces it.
     */
    public final AtomicReference<ChaptersModel> mChaptersModelRef = new AtomicReference<>();
    public int mTfsVerse;
    public int mLineSpacing;
    public int mTfsFoot;
    public int mFootnoteColor;
    public int mFootnoteStoke;
    public int mFootnoteSpacing;
    public Typeface mQuranNormalTypeface;
    private BookmarkDatabase mHighlightDB;
    private BookmarkViewModel mTranslationLSViewModel;
    /**
     * Holds the most recent delegate from loadFootnotes or requestRefresh. While it is null, the
     * three bookmark callbacks do nothing.
     */
    private BookmarkCallbacks mListenerDelegate;
    public int mOutsideAction = 0;

    @Override
    public void onBookmarkRemoved(VerseRecord verseRecord) {
        if (mListenerDelegate != null) {
            mListenerDelegate.onBookmarkRemoved(verseRecord);
        }
    }

    @Override
    public void onBookmarkAdded(VerseRecord verseRecord) {
        if (mListenerDelegate != null) {
            mListenerDelegate.onBookmarkAdded(verseRecord);
        }
    }

    @Override
    public void onBookmarkUpdated(VerseRecord verseRecord) {
        if (mListenerDelegate != null) {
            mListenerDelegate.onBookmarkUpdated(verseRecord);
        }
    }

    @Override
    protected void preActivityInflate(Bundle savedInstanceState) {
        mDb = new TranslationStore(this);
        mHighlightDB = new BookmarkDatabase(this);
        // The view model gets the inherited chapter repository reference, the bookmark database
        // created just above and this activity as its listener, so the database must exist first.
        mTranslationLSViewModel = new BookmarkViewModel(this, mChapterRepoRef, mHighlightDB, this);
        mFormatter = new FootnoteFormatter(this);
        mFootnoteManager = new FootnotePresenter(this);

        mTfsVerse = color(ColorAttrs.footnoteText);
        mLineSpacing = color(ColorAttrs.lineSpacing);
        mTfsFoot = color(ColorAttrs.footnoteText);
        mFootnoteColor = color(ColorAttrs.footnoteColor);
        mFootnoteStoke = color(ColorAttrs.footnoteStroke);
        mFootnoteSpacing = dimen(Dimens.footnoteSpacing);
        mQuranNormalTypeface = font(Fonts.quranNormal);
    }

    @Override
    protected void handleActivityResult(ResultInfo result) {
        // Only a successful result refreshes the presenter; any other result code leaves the shown
        // footnotes as they are.
        if (result.getCode() == Activity.RESULT_OK) {
            mFootnoteManager.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Each resource is null-checked so destroy does not fail if setup never ran.
        if (mDb != null) {
            mDb.close();
        }
        if (mHighlightDB != null) {
            mHighlightDB.close();
        }
        if (mTranslationLSViewModel != null) {
            mTranslationLSViewModel.destroy();
        }
        if (mFootnoteManager != null) {
            mFootnoteManager.release();
        }
        mFormatter = null;

        super.onDestroy();
    }

    protected abstract void onIntentReady(Intent intent, Bundle savedInstanceState);

    protected abstract void onViewIntent(View chaptersView, Intent intent, Bundle savedInstanceState);

    @Override
    protected final void onChapterDataReady(View chaptersView, Intent intent, Bundle savedInstanceState, ChapterRepository chaptersModel) {
        // The loaded model arrives in a callback, so onIntentReady runs only after the model has
        // been stored.
        ChaptersModel.load(this, chaptersModel, model -> {
            applyIntentState(savedInstanceState, (ChaptersModel) model);
        });
    }

    private void applyIntentState(Bundle savedInstanceState, ChaptersModel model) {
        mChaptersModelRef.set(model);
        // Uses the activity's current intent rather than any intent passed to onChapterDataReady.
        onIntentReady(getIntent(), savedInstanceState);
    }

    @Override
    protected void onActivityInflated(View chaptersView, Intent intent, Bundle savedInstanceState) {
        onViewIntent(chaptersView, getIntent(), savedInstanceState);
    }

    /**
     * Empty hook that subclasses may override; it is called after subscribeToFootnotes has stored
     * a freshly loaded model.
     */
    protected void onDataReady(ChaptersModel model) {

    }

    protected void subscribeToFootnotes() {
        ChaptersModel.load(this, (ChapterRepository) mChapterRepoRef.get(), result -> {
            onFootnoteLoaded((ChaptersModel) result);
        });
    }

    private void onFootnoteLoaded(ChaptersModel model) {
        mChaptersModelRef.set(model);

        onDataReady(model);
    }

    public void loadFootnotes(int s, int ayah, int page, final BookmarkCallbacks delegate) {
        // Stored first so that later bookmark callbacks on this activity are forwarded to this
        // delegate.
        mListenerDelegate = delegate;

        // Adds a bookmark for the given chapter, verse and page with no extra data. When it is
        // saved, the callback updates the view model and then tells the delegate.
        mHighlightDB.addBookmark(s, ayah, page, null, data -> {
            handleFootnoteClick(delegate, (VerseRecord) data);
        });
    }

    private void handleFootnoteClick(BookmarkCallbacks delegate, VerseRecord verse) {
        mTranslationLSViewModel.onBookmarkSaved(verse);
        // This is called on the delegate argument directly, so that argument must not be null.
        delegate.onBookmarkAdded(verse);
    }

    public boolean isCached(int s, int ayah, int page) {
        return mHighlightDB.isBookmarked(s, ayah, page);
    }

    public void requestRefresh(int s, int ayah, int page, BookmarkCallbacks delegate) {
        mListenerDelegate = delegate;
        mTranslationLSViewModel.removeBookmark(s, ayah, page);
    }

    public void saveFootnoteSelection(VerseRef footnotePos, BookmarkCallbacks delegate) {
        mFootnoteManager.showVerseActions(footnotePos, delegate);
    }

    public void showFootnoteContent(VerseRef verseKey, Footnote note, boolean isLightTheme) {
        if (note != null) {
            mFootnoteManager.showFootnote(verseKey, note, isLightTheme);
            return;
        }

        // A null note shows a long toast instead of opening the presenter.
        Toast.makeText(this, "Footnote not found, please report us.", Toast.LENGTH_LONG).show();
    }

    public void removeFootnote(VerseRef verseKey) {
        mFootnoteManager.showFootnotes(verseKey);
    }

    /**
     * Builds one block per translation: its footnote text and a newline, then its styled title if
     * translationsInfoHash has the source name. Blocks are separated by a blank line, and a single
     * newline follows the last one. For two titled entries A and B this gives A, title, blank
     * line, B, title, newline. An empty list returns empty text.
     */
    public CharSequence buildFootnoteList(VerseRef footnotePos, List<Translation> verses, Map<String, TranslationBookInfo> translationsInfoHash) {
        SpannableStringBuilder result = new SpannableStringBuilder();

        int size = verses.size();
        int i = 0;
        int lastIndex = size - 1;
        Typeface typeface;
        for (; i < size; i++) {
            Translation translation = verses.get(i);

            CharSequence footnoteText = buildFootnoteText(footnotePos, translation);
            // Missing or empty text still adds the newline, so the title starts on its own line.
            result.append(footnoteText != null ? footnoteText : "").append('\n');

            String resourceId = translation.getSourceName();
            TranslationBookInfo translationInfo = translationsInfoHash.get(resourceId);
            if (translationInfo != null) {
                String caption = translationInfo.formatTitle(false);
                // Highlighted translations use the Quran typeface; all others use the system
                // sans-serif.
                typeface = translation.isHighlighted() ? mQuranNormalTypeface : Typeface.SANS_SERIF;
                CharSequence titleText = TextFormatter.styledCaption(caption, mTfsVerse, mFootnoteSpacing, typeface, TranslationSaver.isItalic(resourceId));
                result.append(titleText);
            }

            result.append(i < lastIndex ? "\n\n" : "\n");
        }

        return result;
    }

    /**
     * Returns null when the translation has no text. Otherwise the HTML is parsed with a tag
     * handler scoped to this one source.
     */
    private CharSequence buildFootnoteText(VerseRef footnotePos, Translation translation) {
        String footnoteText = translation.getText();
        if (TextUtils.isEmpty(footnoteText)) {
            return null;
        }

        // Tags use the footnote size, colour and stroke. Highlight ranges go to
        // applyStringHighlight, and a tapped footnote number opens that footnote for the same
        // verse and translation.
        FootnoteTagHandler linkspeaker = new FootnoteTagHandler(Collections.singleton(translation.getSourceName()), mTfsFoot, mFootnoteColor, mFootnoteStoke, this::applyStringHighlight, sura -> {
            openFootnoteAt(footnotePos, translation, sura);
        });
        Spanned tempFootnote = HtmlParser.parse(footnoteText + " ", linkspeaker);

        SpannableStringBuilder span = new SpannableStringBuilder(tempFootnote);
        Typeface typeface = translation.isHighlighted() ? mQuranNormalTypeface : Typeface.SANS_SERIF;
        // The typeface and the optional italic cover the whole parsed text; exclusive bounds keep
        // them from spreading to text appended later.
        span.setSpan(new CustomTypefaceSpan(typeface), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (TranslationSaver.isItalic(translation.getSourceName())) {
            span.setSpan(new StyleSpan(Typeface.ITALIC), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return span;
    }

    private void openFootnoteAt(VerseRef footnotePos, Translation currentTranslation, int verseNumber) {
        // Looks up the footnote by the tapped number and shows it, passing the translation's
        // highlight flag as isLightTheme.
        Footnote footnote = currentTranslation.getVerseAt(verseNumber);
        showFootnoteContent(footnotePos, footnote, currentTranslation.isHighlighted());
    }

    public CharSequence formatFootnote(VerseRef footnotePos) {
        return mFormatter.format(footnotePos);
    }

    public void applyPairHighlight(Set<String> checkedResources, int clr, Pair indices) {
        mFootnoteManager.highlightRange(checkedResources, clr, indices);
    }

    public void applyStringHighlight(Set<String> checkedResources, int color, String indices2x2) {
        mFootnoteManager.highlightIndices(checkedResources, color, indices2x2);
    }
}
