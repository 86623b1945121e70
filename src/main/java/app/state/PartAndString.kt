/*
 * Pairs a keyboard part with a mutable string setting value.
 */
package app.state

data class PartAndString(var part: KeyboardPart, var value: String)
