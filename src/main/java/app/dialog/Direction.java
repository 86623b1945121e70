/*
 * Defines the Next and Previous directions.
 */
package app.dialog;

public enum Direction {
    Next,
    Previous;

    /**
     * Builds a new array on each call.
     */
    public static final Direction[] allValues() {
        return new Direction[]{Next, Previous};
    }
}
