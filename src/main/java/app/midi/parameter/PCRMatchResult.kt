/*
 * Holds a parameter address with exactly two target values and five MIDI data values.
 */
package app.midi.parameter

import app.util.require as precondition

data class PCRMatchResult(
    val command: ParameterAddress,
    private val _targets: List<ParameterValue>,
    private val _datas: List<MidiValue>,
) {
    val datas: List<MidiValue> = _datas
    val targets: List<ParameterValue> = _targets

    /**
     * Construction passes both counts to precondition, so other list sizes are rejected.
     */
    init {
        precondition(_targets.count() == 2)
        precondition(_datas.count() == 5)
    }
}
