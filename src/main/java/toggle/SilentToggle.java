/*
 * Holds apply, which ignores its flag and does nothing.
 */
package toggle;

public abstract class SilentToggle {

    public static final void apply(boolean showWatermark) {
    }
}
