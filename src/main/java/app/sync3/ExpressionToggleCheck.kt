/*
 * Boolean predicate that is true whenever the spec's expressionToggle holds any value other than
 * No, read on each call.
 */
package app.sync3

import app.settings7.ExpressionToggle
import app.state.AppState

internal class ExpressionToggleCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.expressionToggle != ExpressionToggle.No
    }
}
