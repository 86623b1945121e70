/*
 * Predicate that is true only when the spec's shuffleFlag equals Yes exactly; any other value
 * gives false.
 */
package app.sync3

import app.settings7.ShuffleFlag
import app.state.AppState

internal class ShuffleFlagCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.shuffleFlag == ShuffleFlag.Yes
    }
}
