/*
 * Two guide lamp timings, Just and NextKey, keyed by index 0 and 1.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class MidiSongGuideLampTimingValue(val index: Int) {
    Just(0),
    NextKey(1);

    companion object
}
