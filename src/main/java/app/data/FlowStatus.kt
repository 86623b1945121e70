/*
 * Converts the flow status to its one-byte code and back.
 */
package app.data

enum class FlowStatus {
    Continue,
    EndOfData;

    fun toBytes() =
        when (this) {
            FlowStatus.Continue -> listOf(0x00u.toUByte())
            FlowStatus.EndOfData -> listOf(0x01u.toUByte())
        }

    companion object {
        /**
         * Matches the whole list, so a wrong length or an unknown byte returns null.
         */
        fun fromBytes(bytes: List<UByte>) =
            when (bytes) {
                listOf(0x00u.toUByte()) -> FlowStatus.Continue
                listOf(0x01u.toUByte()) -> FlowStatus.EndOfData
                else -> null
            }
    }
}
