/*
 * Builds the left-hand detail list for the playback song settings screen on each store update. The
 * list holds a localized title, tiles from NoteDisplayItems and an always-enabled Done button
 * whose action targets AppMode.SongMain. A state whose hash code equals the previous emission is
 * skipped.
 */
package app.presenter

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.createAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState
import app.store.AppStore

class SongSettingPlaybackLeftPartPresenter(store: AppStore,
                                           localize: TextFormatter) : StateHolder {

  class LeftPartStateMapper(
    private val localize: TextFormatter,
  ) : (AppState) -> DetailSideListState {

    override fun invoke(appState: AppState): DetailSideListState {

      val title = localize("LSKey_UI_Song_Setting_Playback_MidiLeftPart", appState)
      // Tiles are rebuilt on every app state update, and only the hash filter below prevents
      // repeated emissions.
      val tiles = NoteDisplayItems.noteDisplayItems(appState, localize)
      val done = TextButtonState(
        title = localize("LSKey_UI_Done", appState),
        isEnabled = true,
        pressAction = SPAction.createAction(AppMode.SongMain))

      // The layout flags are fixed: the list scrolls, the right text button shows and the right
      // icon button is hidden.
      return DetailSideListState(
        title = title,
        tiles = tiles,
        scrollable = true,
        showAppBarRightTextButton = true,
        appBarRightTextButton = done,
        showAppBarRightIconButton = false)
    }
  }

  object StateHasher : (DetailSideListState) -> Int {

    /**
     * Compared by hash code alone, so equal hashes suppress an emission.
     */
    override fun invoke(state: DetailSideListState) = state.hashCode()
  }

  /**
   * Each store emission passes through the mapper before the hash filter.
   */
  override val state = store.stream
    .map(LeftPartStateMapper(localize))
    .distinctUntilChanged(StateHasher)

  companion object {

    private val tag = "SongSettingPlaybackLeftPartPresenter"

    // NonNull
    fun getTag() = tag
  }
}
