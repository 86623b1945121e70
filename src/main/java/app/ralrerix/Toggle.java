/*
 * A plain two-value on/off state that carries no further data.
 */
package app.ralrerix;

public enum Toggle {
    On,
    Off
}
