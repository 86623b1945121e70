/*
 * Renders an int in decimal: format delegates to toDecimalString, which calls String.valueOf, so
 * -42 gives "-42".
 */
package app.midi;

public abstract class IntFormatter {
    public static final String format(int value) {
        return toDecimalString(value);
    }

    public static final String toDecimalString(int value) {
        return String.valueOf(value);
    }
}
