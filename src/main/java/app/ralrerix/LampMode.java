/*
 * Three lamp states to choose from: on, off or blinking.
 */
package app.ralrerix;

public enum LampMode {
    On,
    Off,
    Blink
}
