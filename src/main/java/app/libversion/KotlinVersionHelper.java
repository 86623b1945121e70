/*
 * Reports the Kotlin standard library version as text, or null when the KotlinVersion class cannot
 * be loaded at run time.
 */
package app.libversion;

import kotlin.KotlinVersion;

public abstract class KotlinVersionHelper {
  private KotlinVersionHelper() {}

  public static String getKotlinVersion() {
    try {
      return KotlinVersion.CURRENT.toString();
    }
    catch (NoClassDefFoundError ex) {
      return null;
    }
  }
}
