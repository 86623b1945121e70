/*
 * Converts the protect flag to its one-byte code and back.
 */
package app.data

enum class ProtectMode {
    NoProtect,
    Protect;

    fun toBytes() =
        when (this) {
            ProtectMode.NoProtect -> listOf(0x00u.toUByte())
            ProtectMode.Protect -> listOf(0x01u.toUByte())
        }

    companion object {
        /**
         * A wrong length or any byte other than 0x00 and 0x01 returns null.
         */
        fun fromBytes(bytes: List<UByte>) =
            when (bytes) {
                listOf(0x00u.toUByte()) -> ProtectMode.NoProtect
                listOf(0x01u.toUByte()) -> ProtectMode.Protect
                else -> null
            }
    }
}
