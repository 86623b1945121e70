/*
 * True only when explanationDecoders is Yes, and ConnectionRequired or any other value gives
 * false.
 */
package app.sync3

import app.settings7.ExplanationDecoders
import app.state.AppState

class ToggleCheckV(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.explanationDecoders == ExplanationDecoders.Yes
    }
}
