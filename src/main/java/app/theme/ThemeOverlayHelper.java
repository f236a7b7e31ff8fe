/*
 * Wraps a Context in a ContextThemeWrapper when a MaterialAttrs.themeOverlay resource is set on
 * the view or in its default style. A theme named by the view's own android:theme or
 * MaterialAttrs.theme attribute is then forced on top. wrapWithThemeOverlay looks up the overlay
 * id first and reads the theme attributes only after deciding to wrap. When no id is found, or the
 * context already wraps that same id, the context is returned as is.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import material.MaterialAttrs;

public abstract class ThemeOverlayHelper {
    private static final int[] THEME_ATTRS = {android.R.attr.theme, MaterialAttrs.theme};
    private static final int[] TEXT_APPEARANCE_ATTRS = {MaterialAttrs.themeOverlay};

    /**
     * Prefers android:theme at index 0 over MaterialAttrs.theme at index 1, and returns 0 when
     * neither is set. Only the layout attributes are read, with no default style.
     */
    private static int getThemeOverlayId(Context context, AttributeSet attributeSet) {
        int themeId = 0;
        int textAppearanceId = 0;
        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        themeId = themeArray.getResourceId(0, 0);
        textAppearanceId = themeArray.getResourceId(1, 0);
        // Both ids are read before recycle, since the TypedArray must not be used after it.
        themeArray.recycle();
        if (themeId != 0) {
            return themeId;
        }

        return textAppearanceId;
    }

    /**
     * Reads MaterialAttrs.themeOverlay with the default style attribute and resource applied, so a
     * style can supply the overlay when the layout does not; 0 means none.
     */
    private static int getTextAppearanceId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray textAppearanceArray =
                context.obtainStyledAttributes(attributeSet, TEXT_APPEARANCE_ATTRS, defStyleAttr, defStyleRes);
        int textAppearanceId = textAppearanceArray.getResourceId(0, 0);
        textAppearanceArray.recycle();
        return textAppearanceId;
    }

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int textAppearanceId = getTextAppearanceId(context, attributeSet, defStyleAttr, defStyleRes);
        // Prevents double wrapping: a context that is already a ContextThemeWrapper for this
        // resource id is returned unchanged.
        boolean wrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == textAppearanceId;
        Context wrappedContext = context;
        if (textAppearanceId != 0 && !wrapped) {
            wrappedContext = new ContextThemeWrapper(context, textAppearanceId);
            int themeOverlayId = getThemeOverlayId(context, attributeSet);
            if (themeOverlayId != 0) {
                // applyStyle with force true lets the view's theme attributes override values the
                // overlay already set.
                wrappedContext
                        .getTheme()
                        .applyStyle(themeOverlayId, true);
            }
        }

        return wrappedContext;
    }
}
