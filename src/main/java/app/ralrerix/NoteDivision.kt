package app.ralrerix

/**
 * The note length the guide lamps light ahead by; a division is sent as its position here.
 */
enum class NoteDivision {
    Eighth,
    Sixteenth;

    companion object {
        /** The division at position value, or null when there is none. */
        fun fromValue(value: Long): NoteDivision? = values().getOrNull(value.toInt())

        fun ofIndex(index: Long): NoteDivision? = fromValue(index)
    }
}
