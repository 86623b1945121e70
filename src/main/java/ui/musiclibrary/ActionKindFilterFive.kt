package ui.musiclibrary

import app.action2.ActionType
import app.action2.SPAction
import app.rx.function.k_2

internal object ActionKindFilterFive : k_2<SPAction> {

  /**
   * Accepts only BackFocusMusicLibrary actions, which the handler answers with pullSync.
   */
  override fun test(action: SPAction): Boolean {
    return action.matchesOpenAction
  }

  private val SPAction.matchesOpenAction: Boolean
    get() = type == ActionType.BackFocusMusicLibrary
}
