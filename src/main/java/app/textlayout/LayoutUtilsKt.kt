/*
 * Provides text layout helpers: extra line metrics, span offsets, span lookup, text direction and
 * line padding. Public wrappers delegate to private functions that read a LayoutInfo, which holds
 * a layout, its line count and its padding and ellipsis flags. Paddings and offsets are returned
 * as one LinePadding that packs a top value and a bottom value into a single Long. When nothing
 * needs adjusting, the shared zeroSpacing value is returned.
 */
package app.textlayout

import android.graphics.Paint
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import spans.MarginSpan
import kotlin.math.abs
import kotlin.math.max

/**
 * A single shared LayoutCache created when the file is first used.
 */
internal val emptyCache = LayoutCache()

fun getFontMetrics(cache: LayoutInfo, paint: TextPaint, textDir: TextDirectionHeuristic, textSpans: Array<MarginSpan>?) = measureEmptyLineMetrics(cache, paint, textDir, textSpans)

fun getSpanOffsets(textSpans: Array<MarginSpan>) = packMaxNegative(textSpans)

fun getSpans2(textLayout: LayoutInfo) = findSpans(textLayout)

fun getLinePadding(cache: LayoutInfo) = computeLinePadding(cache)

private fun measureEmptyLineMetrics(cache: LayoutInfo, paint: TextPaint, textDir: TextDirectionHeuristic, textSpans: Array<MarginSpan>?): Paint.FontMetricsInt? {
    // Assumes the layout has at least one line; a line count of zero would make this index -1.
    val lastLine: Int = cache.lineCount - 1

    // Metrics are produced only when the last line is empty, with start equal to end, and margin
    // spans exist. Otherwise the function returns null.
    if (cache.layout.getLineStart(lastLine) != cache.layout.getLineEnd(lastLine) || textSpans.isNullOrEmpty()) {
        return null
    }

    // lay out a zero-width space so the empty last line gets the span's metrics
    val emptyText = SpannableString("\u200B")
    // Only the last span shapes the empty line. leftMost can be true only when that empty line is
    // also the first line.
    val span = textSpans.last()
    val leftMost: Boolean = if (lastLine == 0) span.isLeftMost() else false

    emptyText.setSpan(span.getSpan(0, emptyText.length, leftMost), 0, emptyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    // An Int.MAX_VALUE width keeps the single character on one line. The padding and fallback
    // flags copy the measured layout so the numbers match it.
    val emptyLayout = StaticLayoutFactory.create(
        emptyText,
        paint,
        Int.MAX_VALUE,
        0,
        emptyText.length,
        textDir,
        includePadding = cache.includePad,
        useFallbackLineSpacing = cache.fallbackLineSpacing
    )
    val result = Paint.FontMetricsInt()

    result.ascent = emptyLayout.getLineAscent(0)
    result.descent = emptyLayout.getLineDescent(0)
    result.top = emptyLayout.getLineTop(0)
    result.bottom = emptyLayout.getLineBottom(0)

    return result
}

// top goes into the high 32 bits, bottom into the low 32 bits
fun pack(top: Int, bottom: Int) = LinePadding((bottom.toLong() and 0xFFFFFFFFL) or (top.toLong() shl 32))

/**
 * Equal to 0L, shared by every call that needs no padding.
 */
internal val zeroSpacing = pack(0, 0)

/**
 * The largest negative left offset goes into the top slot and the largest negative right offset
 * into the bottom slot; positive offsets are ignored. E.g. left offsets -4, -7 and 2 with right
 * offset 3 give pack(7, 0). An empty array gives zeroSpacing.
 */
private fun packMaxNegative(textSpans: Array<MarginSpan>): LinePadding {
    var maxNegativeLeft = 0
    var maxNegativeRight = maxNegativeLeft

    textSpans.forEach { span ->
        if (span.getLeftOffset() < 0) {
            maxNegativeLeft = max(maxNegativeLeft, abs(span.getLeftOffset()))
        }
        if (span.getRightOffset() < 0) {
            maxNegativeRight = max(maxNegativeRight, abs(span.getRightOffset()))
        }
    }

    when {
        maxNegativeLeft == 0 && maxNegativeRight == 0 -> return zeroSpacing
        else -> return pack(maxNegativeLeft, maxNegativeRight)
    }
}

private fun findSpans(textLayout: LayoutInfo): Array<MarginSpan>? {
    // Non-spanned text yields null. Spanned text yields its margin spans only if some exist or the
    // text is empty; empty text can give an empty array.
    return if (textLayout.getText() is Spanned) {
        val spanText = textLayout.getText() as Spanned
        if (SpanUtils.hasSpans(spanText, MarginSpan::class.java) || textLayout.getText().isEmpty()) {
            val spanText = textLayout.getText() as Spanned

            spanText.getSpans(0, spanText.length, MarginSpan::class.java)
        } else {
            null
        }
    } else {
        null
    }
}


/**
 * Codes 0 to 5 map to the listed heuristics. Any other value falls back to FIRSTSTRONG_LTR, the
 * same result as code 2.
 */
fun getTextDirection(which: Int): TextDirectionHeuristic {
    return when (which) {
        0 -> TextDirectionHeuristics.LTR
        1 -> TextDirectionHeuristics.RTL
        2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> TextDirectionHeuristics.ANYRTL_LTR
        5 -> TextDirectionHeuristics.LOCALE
        else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
}

/**
 * True when at least one character of the line is replaced by the ellipsis.
 */
fun Layout.hasEllipsis(lineIdx: Int) = this.getEllipsisCount(lineIdx) > 0

private fun computeLinePadding(cache: LayoutInfo): LinePadding {
    when {
        // Padding is measured only when the layout has no font padding and no ellipsis; in every
        // other case no padding is added.
        !cache.includePad && !cache.ellipsized -> {
            val paint = cache.layout.paint
            val text = cache.layout.text
            var textRect = TextBounds.measure(paint, text, cache.layout.getLineStart(0), cache.layout.getLineEnd(0))
            val top = cache.layout.getLineAscent(0).let { lineAscent ->
                when { // glyphs reach above the line ascent
                    // Both values are negative, measured from the baseline. E.g. an ascent of -20
                    // with a glyph top of -24 gives 4. Otherwise the layout's own top padding is
                    // used.
                    textRect.top < lineAscent -> lineAscent - textRect.top
                    else -> cache.layout.topPadding

                }
            }
            // A single-line layout reuses the first line's bounds for the bottom, so the text is
            // measured only once.
            if (cache.lineCount != 1) {
                val line = cache.lineCount - 1
                textRect = TextBounds.measure(paint, text, cache.layout.getLineStart(line), cache.layout.getLineEnd(line))
            }
            val bottom = cache.layout.getLineDescent(cache.lineCount - 1).let { lineDescent ->
                when { // glyphs reach below the line descent
                    // E.g. a descent of 5 with a glyph bottom of 8 gives 3. Otherwise the layout's
                    // bottom padding is used.
                    textRect.bottom > lineDescent -> textRect.bottom - lineDescent
                    else -> cache.layout.bottomPadding
                }
            }

            return when { // no extra padding needed
                (top == 0 && bottom == 0) -> zeroSpacing
                else -> return pack(top, bottom)
            }
        }

        else -> return zeroSpacing
    }
}
