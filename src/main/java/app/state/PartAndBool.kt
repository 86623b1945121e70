/*
 * Pairs a keyboard part with a mutable boolean setting value.
 */
package app.state

data class PartAndBool(var part: KeyboardPart, var value: Boolean)
