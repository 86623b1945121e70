/*
 * Maps stored Long codes to Open (0) or Close (1); fromValue scans values() and returns null for
 * any other code, such as 2.
 */
package app.settings7

enum class OpenState(val value: Long) {
    Open(0),
    Close(1);

    companion object Lookup {
        @JvmField
        val lookup = Lookup

        fun fromValue(value: Long): OpenState? = values().firstOrNull { it.value == value }
    }
}
