/*
 * Converts the spans on cue text to and from Bundles. toBundleList collects StyleSpanData,
 * ParagraphStyleSpanData and RubySpan spans over the whole text, in that order. Each span becomes
 * a record of start, end, flags and a numeric type of 1, 2 or 3, with a nested data Bundle for
 * types 1 and 2. applyBundle reads one record and sets the matching span on a Spannable, so the
 * type numbers in both methods must stay in step.
 */
package app.cue;

import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;

import androidx.annotation.Nullable;

import media.Checks;
import media.MediaUtil;

import java.util.ArrayList;

abstract class SpannedBundler {

    private static final String KEY_START = MediaUtil.intToKey(0);
    private static final String KEY_END = MediaUtil.intToKey(1);
    private static final String KEY_FLAGS = MediaUtil.intToKey(2);
    private static final String KEY_TYPE = MediaUtil.intToKey(3);
    private static final String KEY_BUNDLE = MediaUtil.intToKey(4);

    public static ArrayList<Bundle> toBundleList(Spanned spanned) {
        ArrayList<Bundle> list = new ArrayList<>();
        // getSpans over 0 to length returns every span of that class anywhere in the text,
        // including spans that touch the ends.
        for (StyleSpanData styleSpanData : spanned.getSpans(0, spanned.length(), StyleSpanData.class)) {

            list.add(toBundle(spanned, styleSpanData, 1, styleSpanData.toBundle()));
        }
        for (ParagraphStyleSpanData paragraphStyleSpanData : spanned.getSpans(0, spanned.length(), ParagraphStyleSpanData.class)) {

            list.add(toBundle(spanned, paragraphStyleSpanData, 2, paragraphStyleSpanData.toBundle()));
        }
        for (RubySpan rubySpan : spanned.getSpans(0, spanned.length(), RubySpan.class)) {

            // Ruby spans carry no data Bundle; applyBundle recreates them with the no-argument
            // constructor.
            list.add(toBundle(spanned, rubySpan, 3, null));
        }
        return list;
    }

    /**
     * Start and end are character offsets into this text, so applyBundle must be given a Spannable
     * with the same characters for the ranges to fit.
     */
    private static Bundle toBundle(Spanned spanned, Object span, int type, @Nullable Bundle bundle) {
        Bundle spanData = new Bundle();
        spanData.putInt(KEY_START, spanned.getSpanStart(span));
        spanData.putInt(KEY_END, spanned.getSpanEnd(span));
        spanData.putInt(KEY_FLAGS, spanned.getSpanFlags(span));
        spanData.putInt(KEY_TYPE, type);
        if (bundle != null) {
            spanData.putBundle(KEY_BUNDLE, bundle);
        }
        return spanData;
    }

    public static void applyBundle(Bundle spanBundle, Spannable output) {
        @Nullable Bundle dataBundle;
        int start = spanBundle.getInt(KEY_START);
        int end = spanBundle.getInt(KEY_END);
        int flags = spanBundle.getInt(KEY_FLAGS);
        // A missing type reads as -1, which matches no case, so such a record is skipped; missing
        // start, end or flags read as 0.
        int type = spanBundle.getInt(KEY_TYPE, /* defaultValue= */ -1);
        dataBundle = spanBundle.getBundle(KEY_BUNDLE);

        switch (type) {
            case 1:
                // Types 1 and 2 require the nested data Bundle, and a missing one fails the
                // not-null check before any span is set.
                Bundle styleBundle = (Bundle) Checks.checkNotNull(dataBundle);
                StyleSpanData styleSpanData = StyleSpanData.fromBundle(styleBundle);
                output.setSpan(styleSpanData, start, end, flags);
                break;
            case 2:
                Bundle paragraphBundle = (Bundle) Checks.checkNotNull(dataBundle);
                ParagraphStyleSpanData paragraphStyleSpanData = ParagraphStyleSpanData.fromBundle(paragraphBundle);
                output.setSpan(paragraphStyleSpanData, start, end, flags);
                break;
            case 3:
                RubySpan rubySpan = new RubySpan();
                output.setSpan(rubySpan, start, end, flags);
                break;
        }
    }
}
