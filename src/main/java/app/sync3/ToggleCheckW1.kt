/*
 * Reports whether the velocity limit in the spec holds any value except No.
 */
package app.sync3

import app.settings7.VelocityLimit
import app.state.AppState

class ToggleCheckW1(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.velocityLimit != VelocityLimit.No
    }
}
