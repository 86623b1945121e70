/*
 * Reports whether the stereo flag in the spec holds any value except No.
 */
package app.sync3

import app.settings7.StereoFlag
import app.state.AppState

class ToggleCheckX6(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.stereoFlag != StereoFlag.No
    }
}
