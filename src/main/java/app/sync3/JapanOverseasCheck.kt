/*
 * Boolean predicate that is true whenever the spec's japanOverseasMode is set, meaning it holds
 * any value other than No.
 */
package app.sync3

import app.settings7.JapanOverseasMode
import app.state.AppState

internal class JapanOverseasCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.japanOverseasMode != JapanOverseasMode.No
    }
}
