/*
 * Returns every SessionMode value as the selection, ignoring the given app state.
 */
package app.usecase3

import app.song.SessionMode
import app.state.AppState

class AllModesProvider: SelectionProvider {
   override fun getSelection(state: AppState): Set<SessionMode> {
      val selection = SessionMode.values().toSet()

      return selection
   }
}
