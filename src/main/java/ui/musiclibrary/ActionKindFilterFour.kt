/*
 * Accepts only actions whose type is SelectDeviceAudioSongAndMoveToSongMain. The music library
 * handler routes these to resolveSync, with the item index lowered by one.
 */
package ui.musiclibrary

import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.functions.Predicate

internal object ActionKindFilterFour : Predicate<SPAction> {

  override fun test(input: SPAction): Boolean {
    return input.matchesBrowseAction
  }

  private val SPAction.matchesBrowseAction: Boolean
    get() {
      return type == ActionType.SelectDeviceAudioSongAndMoveToSongMain
    }
}
