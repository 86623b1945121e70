/*
 * Boolean predicate that is true whenever the spec's saturationFlag holds any value other than No,
 * read on each call.
 */
package app.sync3

import app.settings7.SaturationFlag
import app.state.AppState

internal class SaturationFlagCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.saturationFlag != SaturationFlag.No
    }
}
