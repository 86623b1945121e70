/*
 * Says whether a message's two-byte size field must equal one value or may vary.
 */
package app.midi.parameter

sealed class SizeSpec {
    object VariableSize : SizeSpec()
    data class FixedSize(val fixedSize: Long) : SizeSpec()
}
