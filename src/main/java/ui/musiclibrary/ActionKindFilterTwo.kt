package ui.musiclibrary

import app.action2.ActionType
import app.action2.SPAction
import app.rx.function.k_2

internal object ActionKindFilterTwo : k_2<SPAction> {

  /**
   * Accepts only ChangeActiveMusicLibraryTab actions; the handler answers these with pushSync for
   * that tab.
   */
  override fun test(input: SPAction): Boolean {
    return input.matchesSelectAction
  }

  private val SPAction.matchesSelectAction: Boolean
    get() {
      return type == ActionType.ChangeActiveMusicLibraryTab
    }
}
