/*
 * True only when the spec's tagFlag is exactly TagFlag.Yes; other values give false.
 */
package app.sync3

import app.settings7.TagFlag
import app.state.AppState

class TagFlagCheck(
    private val appState: AppState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appState.spec.tagFlag == TagFlag.Yes
    }
}
