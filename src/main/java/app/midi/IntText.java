/*
 * Behaves exactly like IntFormatter: format delegates to toDecimalString, which returns
 * String.valueOf(value).
 */
package app.midi;

public abstract class IntText {
    public static final String format(int value) {
        return toDecimalString(value);
    }

    public static final String toDecimalString(int value) {
        return String.valueOf(value);
    }
}
