/*
 * Carries one pattern match's command, targets, data values, result code and validity.
 */
package app.midi.parameter

import result.Result2

data class CommonMatchResult(
    var command: ParameterAddress,
    var targets: List<ParameterValue>,
    var datas: List<MidiValue>,
    var result: Result2?,
    var validity: Boolean?,
)
