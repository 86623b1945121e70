/*
 * Read-only bundle of library contents, orientation, current song, localizer and player bar state
 * that ScreenMapper.createRoot turns into the library screen.
 */
package ui.musiclibrary

import app.action2.SongSelectPlayerBarState
import app.audio.SongRef
import app.model3.SPOrientation
import app.permission.DeviceAudioRepository
import app.song.MusicLibraryState

data class MyState(
    val musicLibrary: MusicLibraryState,
    val screenOrientation: SPOrientation,
    val currentSongID: SongRef?,
    val getLocalized: (String) -> String,
    val deviceAudioRepo: DeviceAudioRepository,
    val playerState: SongSelectPlayerBarState
)
