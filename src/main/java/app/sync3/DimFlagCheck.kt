/*
 * Returns true whenever the spec's dimFlag is set to any value except No.
 */
package app.sync3

import app.settings7.DimFlag
import app.state.AppState

internal class DimFlagCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.dimFlag != DimFlag.No
    }
}
