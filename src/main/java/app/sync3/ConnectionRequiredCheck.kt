/*
 * True only when the spec's connectionRequiredSetting equals ConnectionRequired, so the Yes value
 * and every other setting give false here.
 */
package app.sync3

import app.settings7.ConnectionRequiredSetting
import app.state.AppState

internal class ConnectionRequiredCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.connectionRequiredSetting == ConnectionRequiredSetting.ConnectionRequired
    }
}
