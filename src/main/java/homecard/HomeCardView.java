/*
 * A text card built in code. The constructor styles and hides it, and bind shows it only when
 * ReadingHistory has a chapter, wiring a tap to ChapterNavigator. release removes that tap
 * handler.
 */
package homecard;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import app.quran.cache.ChapterRepository;
import navigation.ChapterNavigator;
import navigation.ReadingHistory;
import res.R;

/**
 * The card of the chapter read last; hidden until a chapter has been read. A tap opens it again.
 */
public class HomeCardView extends AppCompatTextView {
    public HomeCardView(Context context) {
        super(context);
        // Converts 12 dp to pixels and rounds; at density 2.0 the padding is 24 px.
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setBackgroundResource(R.drawable.reader_card_background);
        setVisibility(GONE);
    }

    public void bind(ChapterRepository repository) {
        List<Integer> chapters = ReadingHistory.chapters(getContext());
        if (chapters.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        // Only the first entry of the history list is shown, and the lambda below captures this
        // number.
        int chapter = chapters.get(0);
        setText(getContext().getString(R.string.reader_continue, repository.getChapterTitle(getContext(), chapter)));
        setOnClickListener(v -> ChapterNavigator.openChapter(v.getContext(), chapter));
        setVisibility(VISIBLE);
    }

    public void release() {
        setOnClickListener(null);
    }
}
