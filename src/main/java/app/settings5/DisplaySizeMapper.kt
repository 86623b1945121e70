/*
 * Converts a stored display-size number to a ScreenState, with Full for any value outside 0..2.
 */
package app.settings5

import app.settings7.ScreenState

fun ScreenState.Companion.toDisplaySize(value: Long): ScreenState =
    when (value) {
        0L -> ScreenState.Full
        1L -> ScreenState.Half
        2L -> ScreenState.Close
        else -> ScreenState.Full
    }
