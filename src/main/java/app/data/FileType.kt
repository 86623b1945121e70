/*
 * Maps the file type to its one-byte code and back, with unknown codes giving null.
 */
package app.data

enum class FileType {
    Song;

    fun toBytes() =
        when (this) {
            FileType.Song -> listOf(0x01u.toUByte())
        }

    companion object {
        fun fromBytes(bytes: List<UByte>) =
            when (bytes) {
                listOf(0x01u.toUByte()) -> FileType.Song
                else -> null
            }
    }
}
