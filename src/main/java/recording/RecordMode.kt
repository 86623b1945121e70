/*
 * Recording modes, which can be recovered from a Long ordinal.
 */
package recording

enum class RecordMode {
    NewRec,
    OverDub;

    companion object {
        /**
         * Returns null for any value other than 0 or 1.
         */
        fun fromOrdinal(value: Long) = values().find { it.ordinal.toLong() == value }
    }
}
