/*
 * Maps code 1 to Up and 0 to Down; fromValue returns null for any other code.
 */
package app.settings7

enum class Direction2(val value: Long) {
    Up(1),
    Down(0);

    companion object {
        fun fromValue(value: Long): Direction2? = values().find { it.value == value }
    }
}
