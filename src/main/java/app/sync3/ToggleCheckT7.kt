/*
 * Reports whether the sync flag in the spec holds any value except No.
 */
package app.sync3

import app.settings7.SyncFlag
import app.state.AppState

class ToggleCheckT7(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.syncFlag != SyncFlag.No
    }
}
