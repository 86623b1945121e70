/*
 * Holds a parameter address with two target values and five MIDI data values, and gives positional
 * getters for each of them.
 */
package app.midi.parameter

import app.util.require as precondition

data class ParameterChangeMatchResult(
    val command: ParameterAddress,
    val targets: List<ParameterValue>,
    val datas: List<MidiValue>,
) {
    /**
     * Indexes 0 and 1 are in range only because init requires exactly two targets.
     */
    val firstTarget: ParameterValue get() = targets[0] as ParameterValue
    val secondTarget: ParameterValue get() = targets[1] as ParameterValue

    /** datas の先頭 5 つを [MIDIValue] として取得する. */
    val firstData: MidiValue get() = datas[0] as MidiValue
    val secondData: MidiValue get() = datas[1] as MidiValue
    val thirdData: MidiValue get() = datas[2] as MidiValue
    val fourthData: MidiValue get() = datas[3] as MidiValue
    val fifthData: MidiValue get() = datas[4] as MidiValue

    /**
     * These checks run once, at construction, so the positional getters can index without bounds
     * checks.
     */
    init {
        precondition(targets.count() == 2)
        precondition(datas.count() == 5)
    }
}
