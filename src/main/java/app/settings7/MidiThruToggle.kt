/*
 * Two-state toggle; No precedes Yes.
 */
package app.settings7

enum class MidiThruToggle {
    No, Yes
}
