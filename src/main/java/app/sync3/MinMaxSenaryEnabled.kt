/*
 * True for any invertToggle value other than No, read fresh on each call.
 */
package app.sync3

import app.settings7.InvertToggle
import app.state.AppState

internal class MinMaxSenaryEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.invertToggle != InvertToggle.No
}
