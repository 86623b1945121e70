/*
 * Moves a ScreenState one value down for DrawerState.Open and one up for any other direction.
 */
package app.piano

import app.layout.DrawerState
import app.settings7.ScreenState

/** キー変更のロジック */
fun ScreenState.shiftKey(direction: DrawerState): ScreenState {
    val value = if (direction == DrawerState.Open) -1 else 1
    val new = ScreenState.fromValue(value + this.value)
    // A null from fromValue keeps the current state.
    return new ?: this
}
