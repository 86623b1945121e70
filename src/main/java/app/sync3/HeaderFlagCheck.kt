/*
 * Returns true for every headerFlag value except No, reading the spec again on each call.
 */
package app.sync3

import app.settings7.HeaderFlag
import app.state.AppState

internal class HeaderFlagCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.headerFlag != HeaderFlag.No
    }
}
