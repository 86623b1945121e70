/*
 * Holds a matched reset reply's address, a result and its targets, which must number exactly two
 * at construction.
 */
package app.midi.parameter

import result.Result2
import app.util.require as checkPrecondition

data class ParameterResetRequestReplyMatchResult(val command: ParameterAddress, private val _targets: List<ParameterValue>,
                                                 val result: Result2) {
  val targets: List<ParameterValue> = _targets

  init {
    checkPrecondition(_targets.size == 2)
  }
}
