/*
 * Three horizontal placements, one of which MetronomeState keeps as the metronome hook direction.
 */
package app.state

enum class Alignment {
    Right,
    Left,
    Center,
    ;

    companion object
}
