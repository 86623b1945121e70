/*
 * True for any reverbToggle value other than No, read from the spec on each call.
 */
package app.sync3

import app.settings7.ReverbToggle
import app.state.AppState

internal class QuattuordenaryOptionEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.reverbToggle != ReverbToggle.No
}
