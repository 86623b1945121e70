/*
 * Three recording stop modes, each value 0 to 2 matching its ordinal.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class MidiSongRecStopTypeValue(val value: Int) {
    ReplaceAll(0),
    PunchOut(1),
    PunchOutAt(2)
}
