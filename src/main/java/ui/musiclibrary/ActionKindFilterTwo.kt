/*
 * Accepts only actions whose type is ChangeActiveMusicLibraryTab. The music library handler routes
 * these to pushSync for the chosen tab's category.
 */
package ui.musiclibrary

import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.functions.Predicate

internal object ActionKindFilterTwo : Predicate<SPAction> {

  override fun test(input: SPAction): Boolean {
    return input.matchesSelectAction
  }

  private val SPAction.matchesSelectAction: Boolean
    get() {
      return type == ActionType.ChangeActiveMusicLibraryTab
    }
}
