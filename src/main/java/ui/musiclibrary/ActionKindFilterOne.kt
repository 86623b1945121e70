/*
 * Accepts only actions whose type is FetchMusicLibrarySongItem. The music library handler routes
 * these to syncRange, with the item pointer unchanged.
 */
package ui.musiclibrary

import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.functions.Predicate

internal object ActionKindFilterOne : Predicate<SPAction> {

  override fun test(input: SPAction): Boolean {
    return input.matchesScrollAction
  }

  private val SPAction.matchesScrollAction: Boolean
    get() {
      return type == ActionType.FetchMusicLibrarySongItem
    }
}
