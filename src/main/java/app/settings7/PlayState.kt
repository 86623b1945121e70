/*
 * Maps code 1 to Start and 0 to Stop; fromValue returns null for any other code.
 */
package app.settings7

enum class PlayState(val value: Long) {
    Start(1),
    Stop(0);

    companion object {
        fun fromValue(value: Long): PlayState? = values().find { it.value == value }
    }
}
