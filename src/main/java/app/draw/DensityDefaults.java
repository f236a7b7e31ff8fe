/*
 * Holds one shared default density, built once from two 1.0f values.
 */
package app.draw;

import unit.Densities;
import unit.Density;

public abstract class DensityDefaults {
    private static final Density defaultDensity;

    static {
        defaultDensity = Densities.of(1.0f, 1.0f);
    }

    public static final Density getDefaultDensity() {
        return defaultDensity;
    }
}
