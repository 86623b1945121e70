/*
 * Keeps shared settings in public static fields, which start at MINIMUM detail and disabled.
 * isEnabled only reads the enabled field.
 */
package app.settings6;

public abstract class GlobalSettings {
    public static DetailLevel mode = DetailLevel.MINIMUM;
    public static boolean enabled = false;

    public static boolean isEnabled() { return enabled; }

    public enum DetailLevel {
        FULL,
        MINIMUM,
        NONE
    }
}
