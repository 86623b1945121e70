/*
 * When invoked, stores the constructor's Mic into the state's utility mic.
 */
package app.registration

import app.entity.Mic
import app.state.AppState

internal class ApplyHolderToState(private val mic: Mic) : (AppState) -> Unit {

  override fun invoke(it: AppState) {
    it.utility.mic = mic
  }
}
