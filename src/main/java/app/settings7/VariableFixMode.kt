package app.settings7

/**
 * Only 0x00 and 0x01 decode; any other code gives null.
 */
enum class VariableFixMode(val code: Long) {
    Variable(0x00),
    Fix(0x01);

    companion object {
        // Returns the entry with the given code, or null if none matches.
        fun fromCode(code: Long): VariableFixMode? = entries.firstOrNull { it.code == code }
    }
}
