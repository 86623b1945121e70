package app.settings5

import app.settings7.Direction

/**
 * Only 1 gives Up; 0 and every other code give Down.
 */
fun Direction.Companion.toDirection(code: Long): Direction =
        when {
            code == 1L -> Direction.Up
            code == 0L -> Direction.Down
            else -> Direction.Down
        }

/**
 * The same mapping for callers that hand the companion and a stored Int in as arguments.
 */
object Directions {
    fun toDirection(companion: Direction.Companion, code: Int): Direction = companion.toDirection(code.toLong())
}
