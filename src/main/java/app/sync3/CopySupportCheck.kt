/*
 * Boolean predicate that is true whenever the spec's copySupport holds any value other than No.
 */
package app.sync3

import app.settings7.CopySupport
import app.state.AppState

internal class CopySupportCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.copySupport != CopySupport.No
    }
}
