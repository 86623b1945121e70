/*
 * True only when explanationDecoders is ConnectionRequired, and Yes or any other value gives
 * false.
 */
package app.sync3

import app.settings7.ExplanationDecoders
import app.state.AppState

class ToggleCheckU(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.explanationDecoders == ExplanationDecoders.ConnectionRequired
    }
}
