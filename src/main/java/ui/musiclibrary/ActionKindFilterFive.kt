/*
 * Accepts only actions whose type is BackFocusMusicLibrary. The music library handler routes these
 * to pullSync.
 */
package ui.musiclibrary

import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.functions.Predicate

internal object ActionKindFilterFive : Predicate<SPAction> {

  override fun test(action: SPAction): Boolean {
    return action.matchesOpenAction
  }

  private val SPAction.matchesOpenAction: Boolean
    get() = type == ActionType.BackFocusMusicLibrary
}
