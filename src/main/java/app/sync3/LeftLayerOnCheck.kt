/*
 * Three-way predicate in which Yes and No give fixed answers. YesWhenLeftOn instead defers to
 * whether the KeyboardLeft part is currently switched on, so its result can change between calls.
 */
package app.sync3

import app.settings7.TriStateLeftOn
import app.state.AppState
import app.state.KeyboardPart

internal class LeftLayerOnCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return when (state.spec.triStateLeftOn) {
            TriStateLeftOn.YesWhenLeftOn -> state.part.getOnOffOf(KeyboardPart.KeyboardLeft).isOn()
            TriStateLeftOn.Yes -> true
            TriStateLeftOn.No -> false
        }
    }
}
