/*
 * Derives the bar positions of the song's selected chord range on every store emission and
 * publishes them as a ChordSelectedState.
 */
package app.presenter

import app.action2.ChordSelectedState
import app.action2.SPMusicalPosition
import app.autofire.StateHolder
import app.store.AppStore

class SongMainChordSelectedPositionPresenter(store: AppStore) : StateHolder {

  override val state =
      store.stream
          .map {
            // Reads store.state rather than the emitted value. If either the selected range or the
            // music structure is null, both positions are null.
            val range = store.state.song.chordSelectedRange
            val musicStructure = store.state.song.musicStructure

            val selectedStartPosition = if (range != null && musicStructure != null)
              SPMusicalPosition
                  .findBarPosition(
                      range.start, musicStructure) else null
            val selectedEndPosition = if (range != null && musicStructure != null)
              SPMusicalPosition
                  .findBarPosition(
                      range.endInclusive, musicStructure) else null

            // Duplicates are filtered by hashCode, so a state whose hash equals the previous one's
            // is not emitted.
            ChordSelectedState(
                selectedStartPosition = selectedStartPosition,
                selectedEndPosition = selectedEndPosition,
            )
          }
          .distinctUntilChanged { it -> it.hashCode() }

  public companion object {
    private var TAG = "SongMainChordSelectedPositionPresenter"
    fun getTag(): String {
      return TAG
    }
  }
}
