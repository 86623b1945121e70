/*
 * Pairs a parameter address with a boolean validity flag, for replies.
 */
package app.midi.parameter

data class NotifyValidityReplyMatchResult(val command: ParameterAddress, val validity: Boolean)
