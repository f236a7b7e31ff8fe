/*
 * Builds background drawables: solid rounded shapes, shapes whose fill changes color while
 * pressed, bordered shapes made of two stacked rectangles, and a rotated bitmap copy of a
 * drawable. The rounded and uniform helpers all lead into createPressedStateDrawable. That method
 * wraps the two colors in a ColorStateList and passes it to createGradientDrawable. A plain
 * rounded drawable is a pressed-state drawable that uses the same color for both states.
 */
package ui.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Arrays;

public abstract class DrawableUtils {
    public static Drawable createUniformRoundedDrawable(int color, float radius) {
        return createRoundedDrawable(color, uniformRadii(radius));
    }

    public static Drawable createUniformPressedStateDrawable(int color0, int color1, float radius) {
        return createPressedStateDrawable(color0, color1, uniformRadii(radius));
    }

    public static Drawable createPressedStateDrawable(int defaultStateColor, int pressedStateColor, float[] radii) {
        // The first matching entry wins. Any unpressed state picks the default color; a pressed
        // state fails the first entry and falls through to the second.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_pressed },  // Normal state
                new int[] { android.R.attr.state_pressed } // Pressed state
        };

        int[] colors = new int[] { defaultStateColor, pressedStateColor };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        Log.d("TAG2", "DrawableUtils createBackground: ");

        return createGradientDrawable(colorStateList, radii);
    }

    public static Drawable createRoundedDrawable(int color, float[] radii) {
        return createPressedStateDrawable(color, color, radii);
    }

    public static Drawable createGradientDrawable(ColorStateList colorStateList, float[] radii) {
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setColor(colorStateList);

        // A null radii array leaves the corners square.
        if (radii != null) {
            gradientDrawable.setCornerRadii(radii);
        }

        return gradientDrawable;
    }

    /**
     * borderWidths holds left, top, right and bottom in pixels, and entries past the fourth are
     * ignored. A null array skips the inset, so the content layer fully covers the stroke layer.
     */
    public static Drawable createBorderedDrawable(int contentColor, int strokeColor, int[] borderWidths, float[] radii) {
        if (borderWidths != null) {
            if (borderWidths.length < 4) {
                throw new IllegalArgumentException("borderWidths[] length must be >= 4");
            }
        }

        GradientDrawable contentDrawable = new GradientDrawable();
        contentDrawable.setColor(contentColor);
        contentDrawable.setShape(GradientDrawable.RECTANGLE);

        if (radii != null) {
            contentDrawable.setCornerRadii(radii);
        }

        GradientDrawable strokeDrawable = new GradientDrawable();
        strokeDrawable.setColor(strokeColor);
        strokeDrawable.setShape(GradientDrawable.RECTANGLE);

        if (radii != null) {
            strokeDrawable.setCornerRadii(radii);
        }

        // The stroke layer is drawn first and the content layer on top. Insetting the content by
        // the border widths lets the stroke color show as a border; for example, widths {0, 0, 0,
        // 2} leave a 2 px line along the bottom only.
        Drawable[] layers = new Drawable[2];
        layers[0] = strokeDrawable;
        layers[1] = contentDrawable;

        LayerDrawable layerDrawable = new LayerDrawable(layers);

        if (borderWidths != null) {
            int l, t, r, b;

            l = borderWidths[0];
            t = borderWidths[1];
            r = borderWidths[2];
            b = borderWidths[3];

            layerDrawable.setLayerInset(1, l, t, r, b);
        }

        return DrawableCompat.wrap(layerDrawable);
    }

    /**
     * Eight equal values give the same x and y radius at all four corners.
     */
    private static float[] uniformRadii(float radius) {
        float[] radii = new float[8];

        Arrays.fill(radii, radius);

        return radii;
    }

    public static Drawable rotateDrawable(Context context, Drawable drawable, float degrees) {
        // The bitmap takes the drawable's intrinsic size. Bitmap.createBitmap throws when either
        // side is 0 or less, as with a drawable that reports -1 for no intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        canvas.save();

        // Rotates about the centre; >> 1 halves each side, so a 48×32 bitmap turns around (24,
        // 16). The bitmap keeps its size, so corners that rotate past its edges are cut off.
        canvas.rotate(degrees, bitmap.getWidth() >> 1, bitmap.getHeight() >> 1);

        drawable = drawable.mutate();
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

        drawable.draw(canvas);

        canvas.restore();

        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
