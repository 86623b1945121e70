/*
 * Passes the group's keyboardTranspose to the utility keyboardTranspose's setValue when invoked,
 * unconverted.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class SetCounterFromKeyboardTranspose(private val group: RegistSystemGroup) : (AppState) -> Unit {
  override fun invoke(it: AppState) {
    it.utility.keyboardTranspose.setValue(group.keyboardTranspose)
  }
}
