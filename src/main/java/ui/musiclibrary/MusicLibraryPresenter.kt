/*
 * Builds the music library screen's view state from the app store. Each store state becomes a
 * presenter state holding the library, the orientation, the current song's metadata, a caption
 * formatter and player-bar settings. A state with the same hash as the one before it is dropped,
 * and the rest are mapped to the view state.
 */
package ui.musiclibrary

import ui.musiclibrary.MyState as PresenterState
import app.action2.MusicLibraryPresenterState
import app.action2.SongSelectPlayerBarState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.permission.DeviceAudioRepository
import app.presenter.SongSettingStateFactory
import app.store.AppStore
import app.usecase3.SongProvider
import io.reactivex.Observable

internal class MusicLibraryPresenter(
        store: AppStore,
        localize: TextFormatter,
        private val deviceAudioRepo: DeviceAudioRepository,
        songPlayModeAvailability: SongProvider,
) : StateHolder {

  override val state: Observable<MusicLibraryPresenterState>

  init {
    // Formats each caption against store.state as read when the caption is requested, not the
    // snapshot being mapped.
    val localizeStringId: (String) -> String = { localize.formatCaption(it, store.state) }
    state = store.stream
            .map { appState ->
              PresenterState(
                      appState.song.musicLibrary,
                      appState.device.screen.orientation,
                      appState.song.song?.metadata,
                      localizeStringId, deviceAudioRepo,
                      SongSettingStateFactory.buildSettingsState(SongSelectPlayerBarState.Companion,
          appState,
              songPlayModeAvailability)
              )
            }
            .distinctUntilChanged(StateHashMapper)
            .map(ToViewStateMapper)
  }

  companion object {
    val TAG = "MusicLibraryPresenter"
  }
}
