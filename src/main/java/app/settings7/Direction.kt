package app.settings7

/**
 * Up is declared first but has code 0x01, so ordinal and code differ.
 */
enum class Direction(val code: Long) {
    Up(0x01),
    Down(0x00);

    companion object {
        // Returns the entry with the given code, or null if none matches.
        fun fromCode(code: Long): Direction? = entries.firstOrNull { it.code == code }
    }
}
