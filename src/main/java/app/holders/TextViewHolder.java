/*
 * Row holder for an ActionItem that shows a styled title and an optional subtitle, and calls
 * ChapterNavigator.openWithRange with the item's first, second and third values when clicked. The
 * constructor pads the view by 15 and 10 dp through ViewPaddingKt and then runs setupView. bind
 * replaces both the text and the click listener, so a recycled view reflects only the latest item.
 */
package app.holders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import androidx.appcompat.widget.AppCompatTextView;

import app.items.ActionItem;
import app.items.BaseItem;
import app.resources2.ColorAttrs;
import app.resources2.DimenAttrs;

import compat.ContextColors;

import extensions.ContextKt;
import extensions.ViewPaddingKt;

import navigation.ChapterNavigator;

import ui.util.DisplayUtils;

public class TextViewHolder extends BaseViewHolder {

    private final AppCompatTextView textView;

    public TextViewHolder(AppCompatTextView titleView, boolean isScrollImmediately) {
        super(titleView);
        textView = titleView;

        // The dp values are converted with the view's own context, so the padding scales with
        // screen density.
        ViewPaddingKt.setRelativePadding(titleView,
                DisplayUtils.dpToPx(titleView.getContext(), 15.0F),
                DisplayUtils.dpToPx(titleView.getContext(), 10.0F));

        setupView(titleView, isScrollImmediately);
    }

    /**
     * The title always gets a bold span colored from titleColor. A subtitle that is neither null
     * nor empty follows on a new line in normal weight, with its own color and pixel size. For
     * example, title A with subtitle B gives "A\nB", and an empty subtitle gives only A.
     */
    private CharSequence buildText(Context ctx, String title, String subtitle) {
        SpannableStringBuilder b = new SpannableStringBuilder();

        ColorStateList textColor = ContextColors.getColorStateList(ctx, ColorAttrs.titleColor);

        {
            SpannableString s = new SpannableString(title);
            // A size of -1 keeps the view's own text size for the title.
            applySpan(s, new TextAppearanceSpan("font_regular", Typeface.BOLD, -1, textColor, null));
            b.append(s);
        }

        if (!TextUtils.isEmpty(subtitle)) {
            ColorStateList subtitleColor;
            subtitleColor = ContextKt.colorStateList(ctx, ColorAttrs.subtitleColor);
            int subtitleSize = ContextKt.dimenPx(ctx, DimenAttrs.subtitleTextSize);
            SpannableString s = new SpannableString(subtitle);
            applySpan(s, new TextAppearanceSpan("font_regular", Typeface.NORMAL, subtitleSize, subtitleColor, null));
            b
                    .append("\n")
                    .append(s);
        }

        return b;
    }

    /**
     * Spans the whole string with exclusive-exclusive flags, so text later added at either edge is
     * not styled by it.
     */
    private void applySpan(SpannableString s, Object o) {
        s.setSpan(o, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void bind(BaseItem item, int position) {
        // The adapter must give this holder an ActionItem; any other type throws
        // ClassCastException.
        ActionItem it = ((ActionItem) item);
        textView.setText(buildText(itemView.getContext(), it.title, it.subtitle));
        // Captures the item, so a click uses the values from the most recent bind.
        textView.setOnClickListener(v -> ChapterNavigator.openWithRange(v.getContext(), it.first, it.second, it.third));
    }

}
