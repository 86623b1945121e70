/*
 * Predicate over the shared AppState that is false only when the spec's iconFlag equals No.
 */
package app.sync3

import app.settings7.IconFlag
import app.state.AppState

internal class IconFlagCheckSecond(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.iconFlag != IconFlag.No
    }
}
