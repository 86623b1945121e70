package app.ralrerix

/**
 * The note length one guide-lamp step stands for. The ordinal is the value the instrument and the
 * stored settings use.
 */
enum class NoteDivision {
    Sixteenth, Eighth;

    companion object {
        /**
         * The division with this ordinal, or null for any other value.
         */
        fun fromValue(value: Long): NoteDivision? = values().getOrNull(value.toInt())

        fun ofIndex(index: Long): NoteDivision? = fromValue(index)
    }
}
