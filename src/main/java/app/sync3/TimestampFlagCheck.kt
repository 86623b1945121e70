/*
 * Predicate that is true only when the spec's timestampFlag equals Yes exactly; any other value
 * gives false.
 */
package app.sync3

import app.settings7.TimestampFlag
import app.state.AppState

internal class TimestampFlagCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.timestampFlag == TimestampFlag.Yes
    }
}
