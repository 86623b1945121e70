/*
 * True for any attackToggle value other than No, read fresh on each call.
 */
package app.sync3

import app.settings7.AttackToggle
import app.state.AppState

internal class LeftQuinaryEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.attackToggle != AttackToggle.No
}
