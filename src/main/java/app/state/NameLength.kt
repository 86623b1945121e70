/*
 * Maps the stored numbers 0 and 1 to the two name lengths.
 */
package app.state

enum class NameLength(
    val value: Long
) {
    Full(0),
    Lower(1);

    companion object {
        /**
         * Any other number, such as 2, gives null.
         */
        fun fromValue(value: Long): NameLength? =
            entries.firstOrNull { it.value == value }
    }
}
