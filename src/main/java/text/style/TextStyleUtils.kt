/*
 * Applies a Compose span style to an Android text paint and sets the paint's hinting and subpixel
 * flags from a text motion setting. applyStyle writes each attribute onto the paint in a fixed
 * order. Font size comes first, because the Em size and the Sp letter spacing both read the
 * paint's current size. Attributes the paint cannot hold are returned as a smaller SpanStyle, or
 * null if there are none. hasFontFields and buildSpanOverride are the helpers that decide which
 * parts apply.
 */
package text.style

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.AndroidTextPaint
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

internal object TextStyleUtils {

    @JvmStatic
    fun applyStyle(
        paint: AndroidTextPaint,
        style: SpanStyle,
        block: (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface?,
        density: Density,
        includeSp: Boolean
    ): SpanStyle? {
        // Sp is converted to pixels through density. Em scales the paint's existing size, so a
        // 40px paint with 1.5.em becomes 60px. Any other unit leaves the size untouched.
        when (style.fontSize.type) {
            TextUnitType.Sp -> paint.setTextSize(with(density) { style.fontSize.toPx() })
            TextUnitType.Em -> paint.setTextSize(paint.getTextSize() * style.fontSize.value)
            else -> {
                // Do nothing.
            }
        }

        // The typeface is resolved only when a font attribute is set.
        if (hasFontFields(style)) {
            // Missing weight and style default to Normal and missing synthesis to All before the
            // callback resolves the typeface, so the callback never receives null for those three.
            paint.setTypeface(
                block(
                    style.fontFamily,
                    style.fontWeight ?: FontWeight.Normal,
                    style.fontStyle ?: FontStyle.Normal,
                    style.fontSynthesis ?: FontSynthesis.All
                )
            )
        }
        // A null locale list, or one equal to the current list, leaves the paint's locale
        // unchanged.
        if (style.localeList != null && style.localeList != LocaleList.current) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleListHelperMethods.setTextLocales(
                    paint,
                    style.localeList
                )
            } else {
                // Before API 24 only one locale can be set, so the first entry is used. An empty
                // list falls back to the current locale.
                paint.setTextLocale(
                    (if (style.localeList.isEmpty()) Locale.current else style.localeList[0]).platformLocale
                )
            }
        }
        // Null and empty feature strings are both skipped.
        if (style.fontFeatureSettings != null && style.fontFeatureSettings != "") {
            paint.setFontFeatureSettings(style.fontFeatureSettings)
        }
        if (style.textGeometricTransform != null && style.textGeometricTransform != TextGeometricTransform.None) {
            // Scale multiplies and skew adds onto what the paint already has, so the transform
            // stacks on earlier settings rather than replacing them.
            paint.setTextScaleX(
                paint.getTextScaleX() * style.textGeometricTransform.scaleX
            )
            paint.setTextSkewX(paint.getTextSkewX() + style.textGeometricTransform.skewX)
        }
        paint.setColor(style.color)
        // No layout size is known at this point, so the brush gets Size.Unspecified.
        paint.setBrush(
            style.brush,
            Size.Unspecified,
            style.alpha
        )
        paint.setShadow(style.shadow)
        paint.setTextDecoration(style.textDecoration)

        paint.setDrawStyle(style.drawStyle)
        // Zero Sp spacing falls through to the Em check, fails it too, and leaves the paint's
        // spacing as it was.
        if (style.letterSpacing.type == TextUnitType.Sp &&
            style.letterSpacing.value != 0f
        ) {

            // Sp letter spacing is converted to em relative to the scaled text size.
            val letterSpacingPx: Float =
                paint.getTextSize() * paint.getTextScaleX()
            // Example: text size 40, scale 1.0 and 4px spacing give 4 / 40 = 0.1 em.
            val lsPixels: Float = with(density) { style.letterSpacing.toPx() }
            // A zero divisor skips the call instead of producing infinity or NaN.
            if (letterSpacingPx != 0f) {
                paint.setLetterSpacing(lsPixels / letterSpacingPx)
            }
        } else if (style.letterSpacing.type == TextUnitType.Em) {
            // Em spacing is passed to the paint as is.
            paint.setLetterSpacing(style.letterSpacing.value)
        }
        // Sp spacing, background and baseline shift cannot live on the paint alone. They go back
        // to the caller as a span to apply separately.
        return buildSpanOverride(style.letterSpacing, includeSp, style.background, style.baselineShift)
    }

    /**
     * Zero becomes the smallest positive float. Every other value, negatives included, is returned
     * unchanged.
     */
    @JvmStatic
    fun Float.ensureNonZero(): Float = if (this == 0f) Float.MIN_VALUE else this

    private fun buildSpanOverride(
        letterSpacing: TextUnit,
        includeSp: Boolean,
        background: Color,
        baselineShift: BaselineShift?,
    ): SpanStyle? {
        // Sp spacing is reported back only when the caller asks for it and the spacing is nonzero.
        val overrideSp = includeSp &&
                letterSpacing.type == TextUnitType.Sp &&
                letterSpacing.value != 0f

        // Unspecified and fully transparent backgrounds both count as no background.
        val overrideBackground = background != Color.Unspecified &&
            background != Color.Transparent

        val overrideBaselineShift = baselineShift != null && baselineShift != BaselineShift.None
        // Each field that is not overridden stays Unspecified or null, so the returned span
        // carries only the attributes that need it.
        return if (overrideSp || overrideBackground || overrideBaselineShift) {
            SpanStyle(
                letterSpacing = if (overrideSp) letterSpacing else TextUnit.Unspecified,
                background = if (overrideBackground) background else Color.Unspecified,
                baselineShift = if (overrideBaselineShift) baselineShift else null
            )
        } else {
            null
        }
    }

    @JvmStatic
    fun hasFontFields(style: SpanStyle): Boolean {
        // Font synthesis alone does not trigger typeface resolution. Only family, style or weight
        // do.
        return style.fontFamily != null || style.fontStyle != null ||
                style.fontWeight != null
    }

    @JvmStatic
    fun applyHinting(
        paint: AndroidTextPaint,
        textPaintFlags: TextMotion?
    ) {
        // A null motion is treated as TextMotion.Static.
        val flags: TextMotion = textPaintFlags ?: TextMotion.Static
        // SUBPIXEL_TEXT_FLAG in [android.graphics.Paint] enables subpixel positioning of glyphs.

        if (flags.subpixelTextPositioning) {
            // The subpixel bit is set or cleared with OR or AND-NOT, so all other paint flags
            // survive.
            paint.setFlags(paint.getFlags() or Paint.SUBPIXEL_TEXT_FLAG)
        } else {
            paint.setFlags(paint.getFlags() and Paint.SUBPIXEL_TEXT_FLAG.inv())
        }

        when {
            // Linear mode adds the linear-text flag and turns hinting off. Font-hinting mode turns
            // hinting on, and None turns it off.
            flags.linearity == TextMotion.Linearity.Linear -> {
                paint.setFlags(paint.getFlags() or Paint.LINEAR_TEXT_FLAG)
                paint.setHinting(Paint.HINTING_OFF)
            }

            flags.linearity == TextMotion.Linearity.FontHinting -> {
                paint.getFlags()
                paint.setHinting(Paint.HINTING_ON)
            }

            flags.linearity == TextMotion.Linearity.None -> {
                paint.getFlags()
                paint.setHinting(Paint.HINTING_OFF)
            }

            else -> paint.getFlags()
        }
    }
}
