/*
 * Drawing surface that also acts as a Density. It draws arcs, circles, lines, paths, rectangles
 * and images, either from a packed colour or from a Brush. Each call takes an alpha, a DrawStyle,
 * an optional ColorFilter and an int blend mode. Geometry such as offsets and sizes is passed as
 * packed long values. The nested Defaults singleton supplies the blend mode and filter quality
 * callers can pass when they have no other choice.
 */
package app.draw;

import graphics.BlendMode;
import graphics.Brush;
import graphics.ColorFilter;
import graphics.FilterQuality;
import graphics.ImageBitmap;
import graphics.Path;

import unit.Density;
import unit.LayoutDirection;

public interface DrawScope extends Density {
    void drawArc(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

    void drawCircle(long color, float radius, long center, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

    void drawCircleBrush(Brush brush, float radius, long center, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

    void drawImage(Path image, long topLeft, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

    void drawImageBrush(Path image, Brush path, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

    void drawImageRect(ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, DrawStyle style, ColorFilter colorFilter, int filterQuality, int blendMode);

    void drawLine(long color, long start, long end, float strokeWidth, DrawStyle style, ColorFilter colorFilter, int blendMode);

    void drawLineBrush(Brush brush, long start, long end, float strokeWidth, DrawStyle style, ColorFilter colorFilter, int blendMode);

    void drawPath(Brush path, long color, long topLeft, long size, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

    void drawRect(long color, long topLeft, long size, long blendMode, DrawStyle style, float alpha, ColorFilter colorFilter, int blendMode2);

    DrawContext getDrawContext();

    long getCenterOffset();

    long getSize();

    LayoutDirection getLayoutDirection();

    /**
     * As an interface field this is implicitly public static final, so every implementation shares
     * the one Defaults instance.
     */
    Defaults defaults = Defaults.instance;

    /**
     * Nested in an interface, this class is implicitly public and static. Its private constructor
     * limits it to the single instance below.
     */
    final class Defaults {
        static final Defaults instance = new Defaults();
        /**
         * Both defaults are read from the graphics library's companion objects once, when Defaults
         * is initialised, and are then returned unchanged.
         */
        private static final int defaultBlendMode = BlendMode.Companion.getDefault();
        private static final int defaultFilterQuality = FilterQuality.Companion.getDefault();

        private Defaults() {
        }

        public final int getDefaultBlendMode() {
            return defaultBlendMode;
        }

        public final int getDefaultFilterQuality() {
            return defaultFilterQuality;
        }
    }
}
