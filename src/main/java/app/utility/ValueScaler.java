/*
 * Maps a float to a long as value times 50 plus 25, truncated toward zero, so 0.5 gives 50.
 */
package app.utility;

public abstract class ValueScaler {

    public static final long toScaledLong(float $this$toScaledLong) {
        return scaleToLong($this$toScaledLong);
    }

    public static final long scaleToLong(float value) {
        return (long) (value * 50 + 25);
    }
}
