/*
 * Pairs a keyboard part with a mutable long setting value.
 */
package app.state

data class PartAndLong(var part: KeyboardPart, var value: Long)
