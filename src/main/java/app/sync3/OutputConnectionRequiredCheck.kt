/*
 * Predicate that is true only when the spec's outputConnectionMode is exactly ConnectionRequired;
 * any other mode gives false.
 */
package app.sync3

import app.settings7.OutputConnectionMode
import app.state.AppState

internal class OutputConnectionRequiredCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.outputConnectionMode == OutputConnectionMode.ConnectionRequired
    }
}
