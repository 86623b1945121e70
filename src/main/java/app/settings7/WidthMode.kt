/*
 * Width modes, Off through Wide, coded as Long 0 to 3.
 */
package app.settings7

enum class WidthMode(val value: Long) {
    Off(0),
    Narrow(1),
    Medium(2),
    Wide(3);

    companion object {
        /**
         * Codes outside 0..3 return null.
         */
        fun fromValue(value: Long): WidthMode? = values().firstOrNull { it.value == value }
    }
}
