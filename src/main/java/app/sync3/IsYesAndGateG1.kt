/*
 * True only if toggleSettingFC is Yes and the song's voice list is ready; otherwise readiness is
 * never queried.
 */
package app.sync3

import app.settings7.ToggleSettingFC
import app.state.AppState

class IsYesAndGateG1(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean =
    c.spec.toggleSettingFC == ToggleSettingFC.Yes &&
        c.getSong().getVoiceList().isReady()
}
