/*
 * Lists the three analysis sources, each with a fixed integer value.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific

enum class AnalyzeType(val value: Int) {
    audio(0),
    MIDI(1),
    sum(2);

    companion object {
    }
}
