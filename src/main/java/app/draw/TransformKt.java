/*
 * Builds a Transform that works directly on a DrawContext's current canvas. Each operation fetches
 * the canvas again at call time, so a canvas swapped in through setCanvas is picked up. Scaling is
 * done about a pivot point. Inset shrinks the context's stored size value and moves the origin.
 */
package app.draw;

import geometry.Offset;
import geometry.Size;
import geometry.Sizes;

import graphics.Canvas;
import graphics.Errors;

public abstract class TransformKt {
    public static final Transform getTransform(DrawContext drawContext) {
        return TransformKt.createTransform(drawContext);
    }

    private static final Transform createTransform(final DrawContext drawScope) {
        return new Transform() {
            @Override
            public void clipRect(float left, float top, float right, float bottom, int clipOp) {
                drawScope.getCanvas().clipRect(left, top, right, bottom, clipOp);
            }

            @Override
            public void translate(float dx, float dy) {
                drawScope.getCanvas().translate(dx, dy);
            }

            @Override
            public void scale(float sx, float sy, long pivot) {
                Canvas canvas = drawScope.getCanvas();
                canvas.translate(Offset.getX(pivot), Offset.getY(pivot));
                canvas.scale(sx, sy);
                canvas.translate(-Offset.getX(pivot), -Offset.getY(pivot));
            }

            @Override
            public void inset(float left, float top, float right, float bottom) {
                Canvas canvas = drawScope.getCanvas();
                DrawContext drawContext = drawScope;
                // The context's center value is read as a packed size. For example, a width of 100
                // with left 10 and right 20 gives a new width of 70.
                long size = Sizes.of(Size.getWidth(getCenter()) - (right + left), Size.getHeight(getCenter()) - (bottom + top));
                boolean t = (Size.getWidth(size) >= 0.0f && Size.getHeight(size) >= 0.0f);


                // The check runs before the context or the canvas is changed, so a negative result
                // leaves both untouched.
                if (!t) {
                    Errors.throwIllegalArgumentException("Width and height must be greater than or equal to zero");
                }
                // The context value is updated first, and only then is the origin shifted by the
                // left and top insets.
                drawContext.setCenter(size);
                canvas.translate(left, top);
            }

            public long getCenter() {
                return drawScope.getCenter();
            }
        };
    }
}
