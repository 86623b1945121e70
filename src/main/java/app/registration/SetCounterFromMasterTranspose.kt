/*
 * Passes the group's masterTranspose to the utility masterTranspose's setValue when invoked,
 * unconverted.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class SetCounterFromMasterTranspose(private val group: RegistSystemGroup) : (AppState) -> Unit {
  override fun invoke(it: AppState) {
    it.utility.masterTranspose.setValue(group.masterTranspose)
  }
}
