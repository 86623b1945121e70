/*
 * Three sensitivity levels with codes; fromCode returns null when no code matches.
 */
package app.settings7

enum class Sensitivity(val code: Long) {
    Low(0x3e),
    Medium(0x40),
    High(0x42);

    companion object {
        fun fromCode(code: Long): Sensitivity? = values().find { it.code == code }
    }
}
