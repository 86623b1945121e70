/*
 * True unless the spec's expressionToggle is ExpressionToggle.No, the same test as
 * ExpressionEnabledCheck.
 */
package app.sync3

import app.settings7.ExpressionToggle
import app.state.AppState

class ExpressionActiveCheck(
    private val appState: AppState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appState.spec.expressionToggle != ExpressionToggle.No
    }
}
