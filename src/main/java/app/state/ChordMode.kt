/*
 * Two chord states, plus an empty companion that the extension factory attaches to.
 */
package app.state

enum class ChordMode {
  Off,
  SimpleChord;

  companion object
}
