package ui.musiclibrary

import app.action2.ActionType
import app.action2.SPAction
import app.rx.function.k_2

internal object ActionKindFilterThree : k_2<SPAction> {

  /**
   * Accepts only SelectMusicLibraryItem actions, which the handler passes to selectItem.
   */
  override fun test(input: SPAction): Boolean {
    return input.matchesPlayAction
  }

  private val SPAction.matchesPlayAction: Boolean
    get() {
      return type == ActionType.SelectMusicLibraryItem
    }
}
