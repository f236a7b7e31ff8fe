/*
 * Immutable description of one cue, holding either text or a bitmap plus layout values such as
 * line, position, anchors, text size, shear and window color. Cues are made only through Builder,
 * and buildUpon copies a cue back into a Builder for edits. toBundleWithBitmap flattens a cue into
 * a Bundle keyed by MediaUtil.intToKey indices, writing spans through SpannedBundler and the
 * bitmap as PNG bytes. fromBundle reverses this, setting a field only when its key is present, so
 * absent fields keep the Builder's unset sentinels. equals compares every field, matching bitmaps
 * by content.
 */
package app.cue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout.Alignment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import media.Checks;
import media.MediaUtil;

import util.NativeAdLayouts;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class Cue {

    /**
     * Empty text, not null, so the constructor's text-or-bitmap check passes; every other field
     * keeps the Builder's unset value.
     */
    public static final Cue EMPTY = new Builder().setText("").build();

    /**
     * The integer given to intToKey is each field's identity inside the Bundle, so no two fields
     * may share an index, and changing one stops Bundles written with the earlier index from
     * reading back.
     */
    private static final String FIELD_TEXT = MediaUtil.intToKey(0);
    private static final String FIELD_SPANS = MediaUtil.intToKey(17);
    private static final String FIELD_TEXT_ALIGNMENT = MediaUtil.intToKey(1);
    private static final String FIELD_MULTI_ROW_ALIGNMENT = MediaUtil.intToKey(2);
    private static final String FIELD_BITMAP = MediaUtil.intToKey(3);
    private static final String FIELD_BITMAP_BYTES = MediaUtil.intToKey(18);
    private static final String FIELD_LINE = MediaUtil.intToKey(4);
    private static final String FIELD_LINE_TYPE = MediaUtil.intToKey(5);
    private static final String FIELD_LINE_ANCHOR = MediaUtil.intToKey(6);
    private static final String FIELD_POSITION = MediaUtil.intToKey(7);
    private static final String FIELD_POSITION_ANCHOR = MediaUtil.intToKey(8);
    private static final String FIELD_TEXT_SIZE_TYPE = MediaUtil.intToKey(9);
    private static final String FIELD_TEXT_SIZE = MediaUtil.intToKey(10);
    private static final String FIELD_VERTICAL_TYPE = MediaUtil.intToKey(11);
    private static final String FIELD_SHEAR = MediaUtil.intToKey(12);
    private static final String FIELD_WINDOW_COLOR = MediaUtil.intToKey(13);
    private static final String FIELD_WINDOW_COLOR_SET = MediaUtil.intToKey(14);
    private static final String FIELD_CUE_LINE_ANCHOR = MediaUtil.intToKey(15);
    private static final String FIELD_LINE_FRACTION = MediaUtil.intToKey(16);

    // Sentinel values for builder fields that have not been set.
    private static final float DIMEN_UNSET = -3.4028235E38F;
    /**
     * Int counterpart of DIMEN_UNSET for type and anchor fields; DIMEN_UNSET itself is the
     * negative of Float.MAX_VALUE.
     */
    private static final int TYPE_UNSET = Integer.MIN_VALUE;


    /**
     * Rebuilds a cue from a Bundle written by toBundle or toBundleWithBitmap. Line and text size
     * need both their value key and their type key; if either is missing, neither is set, so the
     * builder keeps DIMEN_UNSET and TYPE_UNSET for that pair.
     */
    public static Cue fromBundle(Bundle bundle) {
        Builder builder = new Builder();
        CharSequence text = bundle.getCharSequence(FIELD_TEXT);
        if (text != null) {
            builder.setText(text);
            ArrayList<Bundle> spans = bundle.getParcelableArrayList(FIELD_SPANS);
            if (spans != null) {
                // Spans are applied to a SpannableString copy of the plain text; each span Bundle
                // carries its own start, end and flags.
                Spannable spannable = SpannableString.valueOf(text);
                for (int i = 0; i < spans.size(); i++) {
                    Bundle span = spans.get(i);
                    SpannedBundler.applyBundle(span, spannable);
                }
                // Replaces the plain text set just above with the spanned version.
                builder.setText(spannable);
            }
        }
        Alignment textAlignment = (Alignment) bundle.getSerializable(FIELD_TEXT_ALIGNMENT);
        if (textAlignment != null) {
            builder.setTextAlignment(textAlignment);
        }
        Alignment multiRowAlignment = (Alignment) bundle.getSerializable(FIELD_MULTI_ROW_ALIGNMENT);
        if (multiRowAlignment != null) {
            builder.setMultiRowAlignment(multiRowAlignment);
        }
        // A parcelled Bitmap wins; the PNG bytes are decoded only when nothing is stored under
        // FIELD_BITMAP.
        Bitmap bitmap = (Bitmap) bundle.getParcelable(FIELD_BITMAP);
        if (bitmap != null) {
            builder.setBitmap(bitmap);
        } else {
            byte[] encodedBitmap = bundle.getByteArray(FIELD_BITMAP_BYTES);
            if (encodedBitmap != null) {
                // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, in which
                // case the builder's bitmap is set to null.
                Bitmap decodedBitmap = BitmapFactory.decodeByteArray(encodedBitmap, 0, encodedBitmap.length);
                builder.setBitmap(decodedBitmap);
            }
        }
        if (bundle.containsKey(FIELD_LINE) && bundle.containsKey(FIELD_LINE_TYPE)) {
            builder.setLine(bundle.getFloat(FIELD_LINE), bundle.getInt(FIELD_LINE_TYPE));
        }
        if (bundle.containsKey(FIELD_LINE_ANCHOR)) {
            builder.setLineAnchor(bundle.getInt(FIELD_LINE_ANCHOR));
        }
        if (bundle.containsKey(FIELD_POSITION)) {
            builder.setPosition(bundle.getFloat(FIELD_POSITION));
        }
        if (bundle.containsKey(FIELD_POSITION_ANCHOR)) {
            builder.setPositionAnchor(bundle.getInt(FIELD_POSITION_ANCHOR));
        }
        if (bundle.containsKey(FIELD_TEXT_SIZE) && bundle.containsKey(FIELD_TEXT_SIZE_TYPE)) {
            builder.setTextSize(bundle.getFloat(FIELD_TEXT_SIZE), bundle.getInt(FIELD_TEXT_SIZE_TYPE));
        }
        if (bundle.containsKey(FIELD_VERTICAL_TYPE)) {
            builder.setVerticalType(bundle.getFloat(FIELD_VERTICAL_TYPE));
        }
        if (bundle.containsKey(FIELD_SHEAR)) {
            builder.setShear(bundle.getFloat(FIELD_SHEAR));
        }
        if (bundle.containsKey(FIELD_WINDOW_COLOR)) {
            builder.setWindowColor(bundle.getInt(FIELD_WINDOW_COLOR));
        }
        // Must run after setWindowColor, which always sets the flag to true. A missing or false
        // flag clears it again while keeping the color read above. For example, a color key with
        // the flag false gives windowColorSet false, with windowColor still holding the stored
        // value.
        if (!bundle.getBoolean(FIELD_WINDOW_COLOR_SET, false)) {
            builder.unsetWindowColor();
        }
        if (bundle.containsKey(FIELD_CUE_LINE_ANCHOR)) {
            builder.setCueLineAnchor(bundle.getInt(FIELD_CUE_LINE_ANCHOR));
        }
        if (bundle.containsKey(FIELD_LINE_FRACTION)) {
            builder.setLineFraction(bundle.getFloat(FIELD_LINE_FRACTION));
        }
        return builder.build();
    }

    @Nullable
    public final CharSequence text;
    @Nullable
    public final Alignment textAlignment;
    @Nullable
    public final Alignment multiRowAlignment;
    @Nullable
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float verticalType;
    public final float shear;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int cueLineAnchor;
    public final float lineFraction;

    /**
     * The checks below require exactly one of text and bitmap: null text needs a bitmap, and
     * non-null text must come with no bitmap. Building with both or neither fails here.
     */
    private Cue(
            CharSequence text,
            @Nullable Alignment textAlignment,
            @Nullable Alignment multiRowAlignment,
            @Nullable Bitmap bitmap,
            float line,
            int lineType,
            int lineAnchor,
            float position,
            int positionAnchor,
            int textSizeType,
            float textSize,
            float verticalType,
            float shear,
            boolean windowColorSet,
            int windowColor,
            int cueLineAnchor,
            float lineFraction) {
        if (text == null) {
            Checks.checkNotNull(bitmap);
        } else {
            Checks.checkArgument(bitmap == null);
        }

        // Spanned text becomes a SpannedString and any other text becomes a String. Later edits to
        // a mutable CharSequence passed in by the caller therefore do not show up in this cue.
        if (text instanceof Spanned) {
            this.text = SpannedString.valueOf(text);
        } else if (text != null) {
            this.text = text.toString();
        } else {
            this.text = null;
        }

        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.verticalType = verticalType;
        this.shear = shear;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.cueLineAnchor = cueLineAnchor;
        this.lineFraction = lineFraction;
    }

    /**
     * Returns a Builder preloaded with every field of this cue; the cue itself stays unchanged.
     */
    public Builder buildUpon() {
        return new Builder(this);
    }

    /**
     * Adds the bitmap as PNG bytes under FIELD_BITMAP_BYTES, so fromBundle can decode it without a
     * parcelled Bitmap. A false result from compress fails the state check instead of storing
     * partial bytes.
     */
    public Bundle toBundleWithBitmap() {
        Bundle bundle = toBundle();
        @Nullable Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            Checks.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, /* ignored */ 0, os));
            bundle.putByteArray(FIELD_BITMAP_BYTES, os.toByteArray());
        }
        return bundle;
    }

    /**
     * Writes every scalar field unconditionally, unset sentinels included, so fromBundle restores
     * them exactly as stored. The bitmap is not written here, and null alignments are stored as
     * null and skipped on read.
     */
    private Bundle toBundle() {
        Bundle bundle = new Bundle();
        @Nullable CharSequence text = this.text;
        if (text != null) {
            bundle.putCharSequence(FIELD_TEXT, text);
            if (text instanceof Spanned) {
                ArrayList<Bundle> spannedBundles = SpannedBundler.toBundleList((Spanned) text);
                // An empty span list is left out, and fromBundle then keeps the text plain.
                if (!spannedBundles.isEmpty()) {
                    bundle.putParcelableArrayList(FIELD_SPANS, spannedBundles);
                }
            }
        }
        bundle.putSerializable(FIELD_TEXT_ALIGNMENT, textAlignment);
        bundle.putSerializable(FIELD_MULTI_ROW_ALIGNMENT, multiRowAlignment);
        bundle.putFloat(FIELD_LINE, line);
        bundle.putInt(FIELD_LINE_TYPE, lineType);
        bundle.putInt(FIELD_LINE_ANCHOR, lineAnchor);
        bundle.putFloat(FIELD_POSITION, position);
        bundle.putInt(FIELD_POSITION_ANCHOR, positionAnchor);
        bundle.putInt(FIELD_TEXT_SIZE_TYPE, textSizeType);
        bundle.putFloat(FIELD_TEXT_SIZE, textSize);
        bundle.putFloat(FIELD_VERTICAL_TYPE, verticalType);
        bundle.putFloat(FIELD_SHEAR, shear);
        bundle.putBoolean(FIELD_WINDOW_COLOR_SET, windowColorSet);
        bundle.putInt(FIELD_WINDOW_COLOR, windowColor);
        bundle.putInt(FIELD_CUE_LINE_ANCHOR, cueLineAnchor);
        bundle.putFloat(FIELD_LINE_FRACTION, lineFraction);
        return bundle;
    }

    /**
     * Floats are compared with ==, so NaN never matches itself and 0.0 matches -0.0. Text goes
     * through TextUtils.equals, which compares characters only, so cues that differ only in spans
     * count as equal. Bitmaps match by pixel content through sameAs, not by identity.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Cue.class != o.getClass()) {
            return false;
        }
        Cue other = (Cue) o;
        if (!(TextUtils.equals(text, other.text)
                && textAlignment == other.textAlignment
                && multiRowAlignment == other.multiRowAlignment
                && (bitmap == null
                ? other.bitmap == null
                : (other.bitmap != null && bitmap.sameAs(other.bitmap)))
                && line == other.line
                && lineType == other.lineType
                && lineAnchor == other.lineAnchor
                && position == other.position
                && positionAnchor == other.positionAnchor
                && verticalType == other.verticalType
                && shear == other.shear
                && windowColorSet == other.windowColorSet
                && windowColor == other.windowColor
                && textSizeType == other.textSizeType
                && textSize == other.textSize
                && cueLineAnchor == other.cueLineAnchor
                && lineFraction == other.lineFraction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Passes the same seventeen fields that equals compares to NativeAdLayouts.hash.
        return NativeAdLayouts.hash(
                text,
                textAlignment,
                multiRowAlignment,
                bitmap,
                line,
                lineType,
                lineAnchor,
                position,
                positionAnchor,
                verticalType,
                shear,
                windowColorSet,
                windowColor, textSizeType, textSize, cueLineAnchor, lineFraction);
    }

    /**
     * Mutable holder for all cue fields. Setters return the builder for chaining, and build reads
     * the current values each time, so one builder can produce several cues.
     */
    public static final class Builder {

        @Nullable
        private CharSequence text;
        @Nullable
        private Bitmap bitmap;
        @Nullable
        private Alignment textAlignment;
        @Nullable
        private Alignment multiRowAlignment;
        private float line;
        private int lineType;
        private int lineAnchor;
        private float position;
        private int positionAnchor;
        private int textSizeType;
        private float textSize;
        private float verticalType;
        private float shear;
        private boolean windowColorSet;
        private int windowColor;
        private int cueLineAnchor;
        private float lineFraction;

        /**
         * Every float dimension except lineFraction starts at DIMEN_UNSET, and every type and
         * anchor starts at TYPE_UNSET. Window color starts as black but marked unset, and
         * lineFraction keeps the Java default of 0.
         */
        public Builder() {
            text = null;
            bitmap = null;
            textAlignment = null;
            multiRowAlignment = null;
            line = DIMEN_UNSET;
            lineType = Cue.TYPE_UNSET;
            lineAnchor = Cue.TYPE_UNSET;
            position = DIMEN_UNSET;
            positionAnchor = Cue.TYPE_UNSET;
            textSizeType = Cue.TYPE_UNSET;
            textSize = DIMEN_UNSET;
            verticalType = DIMEN_UNSET;
            shear = DIMEN_UNSET;
            windowColorSet = false;
            windowColor = Color.BLACK;
            cueLineAnchor = Cue.TYPE_UNSET;
        }

        /**
         * Copies the values verbatim, including text the Cue constructor already converted, so
         * build on an untouched copy reproduces the same field values.
         */
        private Builder(Cue cue) {
            text = cue.text;
            bitmap = cue.bitmap;
            textAlignment = cue.textAlignment;
            multiRowAlignment = cue.multiRowAlignment;
            line = cue.line;
            lineType = cue.lineType;
            lineAnchor = cue.lineAnchor;
            position = cue.position;
            positionAnchor = cue.positionAnchor;
            textSizeType = cue.textSizeType;
            textSize = cue.textSize;
            verticalType = cue.verticalType;
            shear = cue.shear;
            windowColorSet = cue.windowColorSet;
            windowColor = cue.windowColor;
            cueLineAnchor = cue.cueLineAnchor;
            lineFraction = cue.lineFraction;
        }

        public Cue build() {
            return new Cue(
                    text,
                    textAlignment,
                    multiRowAlignment,
                    bitmap,
                    line,
                    lineType,
                    lineAnchor,
                    position,
                    positionAnchor,
                    textSizeType,
                    textSize,
                    verticalType,
                    shear,
                    windowColorSet,
                    windowColor,
                    cueLineAnchor,
                    lineFraction);
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        @Nullable
        public CharSequence getText() {
            return text;
        }

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setTextAlignment(Alignment textAlignment) {
            this.textAlignment = textAlignment;
            return this;
        }

        public Builder setMultiRowAlignment(Alignment multiRowAlignment) {
            this.multiRowAlignment = multiRowAlignment;
            return this;
        }


        /**
         * Value and type are set together; fromBundle restores the pair only when both keys exist.
         */
        public Builder setLine(float line, int lineType) {
            this.line = line;
            this.lineType = lineType;
            return this;
        }

        public Builder setLineAnchor(int lineAnchor) {
            this.lineAnchor = lineAnchor;
            return this;
        }

        public int getLineAnchor() {
            return lineAnchor;
        }

        public Builder setPosition(float position) {
            this.position = position;
            return this;
        }

        public Builder setPositionAnchor(int positionAnchor) {
            this.positionAnchor = positionAnchor;
            return this;
        }

        public int getPositionAnchor() {
            return positionAnchor;
        }

        /**
         * Size and its type are stored as one pair, matching how fromBundle requires both keys
         * before calling this.
         */
        public Builder setTextSize(float textSize, int textSizeType) {
            this.textSize = textSize;
            this.textSizeType = textSizeType;
            return this;
        }

        public Builder setVerticalType(float verticalType) {
            this.verticalType = verticalType;
            return this;
        }

        public Builder setShear(float shear) {
            this.shear = shear;
            return this;
        }

        /**
         * Clears only the flag; windowColor keeps its last value, which toBundle still writes.
         */
        public Builder unsetWindowColor() {
            this.windowColorSet = false;
            return this;
        }

        /**
         * Setting a color always marks it as set, which fromBundle then undoes when the stored
         * flag is false.
         */
        public Builder setWindowColor(int windowColor) {
            this.windowColor = windowColor;
            this.windowColorSet = true;
            return this;
        }

        public Builder setCueLineAnchor(int cueLineAnchor) {
            this.cueLineAnchor = cueLineAnchor;
            return this;
        }

        public Builder setLineFraction(float lineFraction) {
            this.lineFraction = lineFraction;
            return this;
        }
    }
}
