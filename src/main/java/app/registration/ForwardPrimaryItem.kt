/*
 * Copies the group's soundBoostOnOff into the utility state's soundBoostOnOff value when invoked.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ForwardPrimaryItem(private val group: RegistSystemGroup) : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        it.utility.soundBoostOnOff.value = group.soundBoostOnOff
    }
}
