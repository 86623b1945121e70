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
