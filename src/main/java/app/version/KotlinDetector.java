/*
 * Returns the Kotlin runtime version string, or null when the Kotlin classes cannot be loaded.
 */
package app.version;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

public abstract class KotlinDetector {
  @Nullable
  public static String getVersion() {
    try {
      return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
