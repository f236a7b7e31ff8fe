/*
 * Mutable drawing state: a canvas, density, layout direction, a packed center value, a size layer
 * and a transform, each readable and replaceable through paired getters and setters.
 */
package app.draw;

import graphics.Canvas;

import layer.GraphicsLayer;

import unit.Density;
import unit.LayoutDirection;

public interface DrawContext {
    long getCenter();

    Canvas getCanvas();

    Density getDensity();

    LayoutDirection getLayoutDirection();

    GraphicsLayer getSize();

    Transform getTransform();

    void setCanvas(Canvas canvas);

    void setCenter(long center);

    void setDensity(Density density);

    void setLayoutDirection(LayoutDirection layoutDirection);

    void setSize(GraphicsLayer size);
}
