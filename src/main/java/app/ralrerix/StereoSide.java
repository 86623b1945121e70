/*
 * The left or right side of a stereo pair, as two constants.
 */
package app.ralrerix;

public enum StereoSide {
    Left,
    Right
}
