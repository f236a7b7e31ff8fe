/*
 * Singleton DrawStyle that passes null to its superclass.
 */
package app.draw;

public final class UnsetStroke extends DrawStyle {
    public static final UnsetStroke instance = new UnsetStroke();

    private UnsetStroke() {
        super(null);
    }
}
