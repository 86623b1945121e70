/*
 * Boolean predicate that is true whenever the spec's selectFlag holds any value other than No.
 */
package app.sync3

import app.settings7.SelectFlag
import app.state.AppState

internal class SelectFlagCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.selectFlag != SelectFlag.No
    }
}
