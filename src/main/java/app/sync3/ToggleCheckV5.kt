/*
 * Reports whether the full-or-limited scan setting in the spec holds any value except No.
 */
package app.sync3

import app.settings7.FullOrLimitedScan
import app.state.AppState

class ToggleCheckV5(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.fullOrLimitedScan != FullOrLimitedScan.No
    }
}
