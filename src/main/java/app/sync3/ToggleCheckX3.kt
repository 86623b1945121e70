/*
 * Reports whether the arp toggle in the spec holds any value except No.
 */
package app.sync3

import app.settings7.ArpToggle
import app.state.AppState

class ToggleCheckX3(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.arpToggle != ArpToggle.No
    }
}
