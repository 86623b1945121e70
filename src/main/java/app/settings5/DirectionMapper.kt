/*
 * Converts a stored Long into Direction2: 1 gives Up, and 0 or any other value gives Down.
 */
package app.settings5

import app.settings7.Direction2

object DirectionMapper {
    fun toDirection2(companion: Direction2.Companion, arrangeMode: Long): Direction2 {
        return when (arrangeMode) {
            1L -> Direction2.Up
            0L -> Direction2.Down
            else -> Direction2.Down
        }
    }
}
