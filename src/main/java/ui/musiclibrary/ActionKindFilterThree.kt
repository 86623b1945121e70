/*
 * Accepts only actions whose type is SelectMusicLibraryItem. The music library handler routes
 * these to mergeSync, with the item index lowered by one.
 */
package ui.musiclibrary

import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.functions.Predicate

internal object ActionKindFilterThree : Predicate<SPAction> {

  override fun test(input: SPAction): Boolean {
    return input.matchesPlayAction
  }

  private val SPAction.matchesPlayAction: Boolean
    get() {
      return type == ActionType.SelectMusicLibraryItem
    }
}
