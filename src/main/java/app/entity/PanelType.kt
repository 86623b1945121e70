/*
 * Lists panel kinds, each with a Long code: ordinary panels use 0 to 9 and special ones 100 to
 * 102.
 */
package app.entity

enum class PanelType(val code: Long) {
    Piano(0), Song(1), Voice(2), Style(3), Manual(4),
    Demo(5), Transpose(6), Instrument(7), Utility(8), PianoReset(9),
    Developer(100), Empty(101), LargeEmpty(102),
}
