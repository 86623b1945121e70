/*
 * Lists three pedal assignment states, with an empty companion for extensions.
 */
package app.state

enum class PedalAssignMode {
    AOn,
    ABOn,
    Off;

    companion object
}
