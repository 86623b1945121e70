/*
 * True when the filter toggle is not No, a piano model exists, and Player.isConnected accepts the
 * connection state.
 */
package app.sync3

import app.settings7.FilterToggle
import app.state.AppState

class ToggleCheckT1(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.filterToggle != FilterToggle.No && state.piano.model() != null && Player.isConnected(state.connection.state())
    }
}
