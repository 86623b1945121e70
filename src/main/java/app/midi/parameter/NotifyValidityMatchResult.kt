/*
 * Pairs a parameter address with a boolean validity flag.
 */
package app.midi.parameter

data class NotifyValidityMatchResult(val command: ParameterAddress, val validity: Boolean)
