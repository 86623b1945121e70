/*
 * Holds two values, Start and Stop, which StreamPlayer's getTimerEvent uses to type its events.
 */
package app.usecase3;

public enum StartStopAction {
    Start,
    Stop
}
