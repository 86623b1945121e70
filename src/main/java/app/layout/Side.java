/*
 * Two-value enum, Right and Left; all() returns values(), a new array each call.
 */
package app.layout;

public enum Side {
    Right,
    Left;

    public static final Side[] all() {
        return values();
    }
}
