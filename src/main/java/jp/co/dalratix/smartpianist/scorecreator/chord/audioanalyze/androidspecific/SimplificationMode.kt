/*
 * Pairs the two simplification modes with integer codes 0 and 1.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific

enum class SimplificationMode(val rawValue: Int) {
    SimplificationModeOff(0),
    SimplificationModeSimpleChord(1);

    companion object
}
