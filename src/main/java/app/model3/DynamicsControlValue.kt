/*
 * Maps the integer codes of a pbandk protobuf enum to singleton constants for off, narrow, medium
 * and wide, and wraps any other code in a new UnrecognizedDynamicsControl, so the number is kept
 * after decoding. Identity rests on the integer alone: equals and hashCode look only at value, so
 * a wrapped code equals any other instance that holds the same number.
 */
package app.model3

import pbandk.Message

sealed class DynamicsControlValue(
    override val value: Int,
    val name: String? = null
) : Message.Enum {
    override fun equals(other: Any?): Boolean {
        return other is DynamicsControlValue && other.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        // A wrapper has no name, so fromValue(7) prints as
        // PBDynamicsControlValue.UNRECOGNIZED(value=7).
        return "PBDynamicsControlValue.${name ?: "UNRECOGNIZED"}(value=$value)"
    }

    object DynamicsControlOff : DynamicsControlValue(0, "DYNAMICS_CONTROL_OFF")
    object DynamicsControlNarrow : DynamicsControlValue(1, "DYNAMICS_CONTROL_NARROW")
    object DynamicsControlMedium : DynamicsControlValue(2, "DYNAMICS_CONTROL_MEDIUM")
    object DynamicsControlWide : DynamicsControlValue(3, "DYNAMICS_CONTROL_WIDE")

    class UnrecognizedDynamicsControl(
        value: Int
    ) : DynamicsControlValue(value)

    companion object : Message.Enum.Companion<DynamicsControlValue> {
        private val valuesLazy = lazy {
            listOf(
                DynamicsControlOff,
                DynamicsControlNarrow,
                DynamicsControlMedium,
                DynamicsControlWide,
            )
        }
        val entries: List<DynamicsControlValue> by valuesLazy

        /**
         * Searches the four entries in order, so 2 returns DynamicsControlMedium, while 9 returns
         * a freshly built wrapper on every call.
         */
        override fun fromValue(value: Int): DynamicsControlValue {
            return entries.find { it.value == value } ?: UnrecognizedDynamicsControl(
                value = value
            )
        }
    }
}
