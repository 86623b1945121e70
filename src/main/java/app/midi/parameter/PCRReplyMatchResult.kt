/*
 * Holds a parameter address, exactly two target values and a Result2, with the target count
 * checked on construction.
 */
package app.midi.parameter

import app.util.require as precondition
import result.Result2

data class PCRReplyMatchResult(
    val command: ParameterAddress,
    private val _targets: List<ParameterValue>,
    val result: Result2,
) {
    val targets: List<ParameterValue> = _targets

    init {
        precondition(_targets.count() == 2)
    }
}
