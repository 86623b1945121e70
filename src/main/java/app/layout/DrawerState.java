/*
 * Two-value enum, Open and Close; all() returns values(), a new array each call.
 */
package app.layout;

public enum DrawerState {
    Open,
    Close;

    public static final DrawerState[] all() {
        return values();
    }
}
