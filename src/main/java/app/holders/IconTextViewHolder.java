/*
 * Row holder for a SpanItem that shows an icon with a styled title and an optional subtitle, and
 * opens ChapterNavigator with the item's first and second values when clicked. The constructor
 * pads the view by 15 and 10 dp through ViewPaddingKt and then runs setupView. Each bind replaces
 * the drawables, the text and the click listener, so a recycled view shows only the latest item.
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

import app.items.BaseItem;
import app.items.SpanItem;
import app.resources2.ColorAttrs;
import app.resources2.DimenAttrs;
import app.resources2.IconAttrs;

import com.tordanex.android.widgets.IconedTextView;

import compat.ContextColors;

import extensions.ContextKt;
import extensions.ViewPaddingKt;

import navigation.ChapterNavigator;

import ui.util.DisplayUtils;

public class IconTextViewHolder extends BaseViewHolder {

    private final IconedTextView iconView;

    public IconTextViewHolder(IconedTextView titleView, boolean isScrollImmediately) {
        super(titleView);
        iconView = titleView;

        // The dp values are converted with the view's own context, so the padding scales with
        // screen density.
        ViewPaddingKt.setRelativePadding(titleView,
                DisplayUtils.dpToPx(titleView.getContext(), 15.0F),
                DisplayUtils.dpToPx(titleView.getContext(), 10.0F));

        setupView(titleView, isScrollImmediately);
    }

    /**
     * The title always gets a bold span colored from titleColor. A non-empty subtitle is added on
     * a new line in normal weight, with its own color and pixel size. For example, title A with
     * subtitle B yields "A\nB" carrying two spans, while a null or empty subtitle yields just A.
     */
    private CharSequence buildText(Context ctx, String title, String subtitle) {
        SpannableStringBuilder b = new SpannableStringBuilder();

        ColorStateList textColor = ContextColors.getColorStateList(ctx, ColorAttrs.titleColor);

        {
            SpannableString s = new SpannableString(title);
            // A size of -1 in TextAppearanceSpan leaves the title at the view's own text size.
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
     * The span covers the whole string with exclusive-exclusive flags, so text later inserted at
     * either edge does not take on the span.
     */
    private void applySpan(SpannableString s, Object o) {
        s.setSpan(o, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void bind(BaseItem item, int position) {
        // The adapter must pair this holder with SpanItem; any other item type throws
        // ClassCastException here.
        SpanItem it = ((SpanItem) item);
        // Only the first drawable slot is filled, and the other three are cleared with null.
        iconView.setDrawables(ContextKt.drawable(iconView.getContext(), IconAttrs.itemIcon),
                null, null, null);
        iconView.setText(buildText(itemView.getContext(), it.title, it.subtitle));
        // The lambda captures this item, so a click opens the values bound now until bind runs
        // again.
        iconView.setOnClickListener(v -> ChapterNavigator.open(v.getContext(), it.first, it.second));
    }

}
