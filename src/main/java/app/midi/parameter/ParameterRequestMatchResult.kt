/*
 * Holds a matched request's address and targets, checked at construction to be exactly two, plus
 * five defaults derived from nulls.
 */
package app.midi.parameter

import app.util.require as checkPrecondition

data class ParameterRequestMatchResult(val command: ParameterAddress, private val _targets: List<ParameterValue>) {
  val targets: List<ParameterValue> = _targets
  val defaults: List<MidiValue> = NullableResultsKt.orDefaultList(null, null, null, null, null)

  init {
    checkPrecondition(targets.size == 2)
  }
}
