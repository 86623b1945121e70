package app.midi.parameter

import app.util.require as checkPrecondition

/**
 * Property initializers run before init, so orDefaultList() executes before the two-target check.
 */
data class ParameterRequestMatchResult(val command: ParameterAddress, private val _targets: List<TargetSpec>) {
  val targets: List<TargetSpec> = _targets
  val defaults: List<MidiValue> = orDefaultList()

  init {
    checkPrecondition(targets.size == 2)
  }
}
