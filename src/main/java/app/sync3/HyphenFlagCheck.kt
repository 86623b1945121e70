/*
 * Boolean predicate that is true whenever the spec's hyphenFlag holds any value other than No.
 */
package app.sync3

import app.settings7.HyphenFlag
import app.state.AppState

internal class HyphenFlagCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.hyphenFlag != HyphenFlag.No
    }
}
