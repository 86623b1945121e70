/*
 * Predicate over the shared AppState that is false only when the spec's editSupport equals No.
 */
package app.sync3

import app.settings7.EditSupport
import app.state.AppState

internal class EditSupportCheckSecond(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.editSupport != EditSupport.No
    }
}
