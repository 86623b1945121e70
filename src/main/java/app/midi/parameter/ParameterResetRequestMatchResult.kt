package app.midi.parameter

import app.util.require as checkPrecondition

/**
 * Property initializers run first, so defaults is computed before the two-target check.
 */
data class ParameterResetRequestMatchResult(val command: ParameterAddress, private val _targets: List<TargetSpec>) {
  val targets: List<TargetSpec> = _targets
  val defaults: List<MidiValue> = orDefaultList()

  init {
    checkPrecondition(targets.size == 2)
  }
}
