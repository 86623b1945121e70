/*
 * Predicate that is true only when the spec's exportSupport equals Yes exactly; any other value
 * gives false.
 */
package app.sync3

import app.settings7.ExportSupport
import app.state.AppState

internal class ExportSupportCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.exportSupport == ExportSupport.Yes
    }
}
