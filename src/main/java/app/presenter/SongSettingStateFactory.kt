/*
 * Builds the song-select player bar, which holds the song title, the connection status text and
 * the previous, play/pause, next and play-mode buttons. It first takes the first playback state
 * from the songs that the SongProvider returns for appState. When there is none, the play/pause
 * button shows IconPlay with no press action. Otherwise PlaybackMapper derives that button's icon
 * and action from the found item. The two branches otherwise build the same buttons. Every
 * button's enabled flag comes from isItemAvailable, and SongSettingStateFactory exposes the same
 * builder for callers that pass the companion as a value.
 */
package app.presenter

import app.action2.IconButtonState
import images.ImageKey
import app.action2.SPAction
import app.action2.SongSelectPlayerBarState
import app.autofire.PlaybackMapper
import app.autofire.changePlayMode
import app.autofire.selectNextSong
import app.autofire.selectPreviousSong
import app.mapping.describe
import app.mapping.playModeKey
import app.state.AppState
import app.usecase3.SongProvider

/**
 * Written as an extension on the companion, so callers can write
 * SongSelectPlayerBarState.buildSettingsState(appState, availability).
 */
fun SongSelectPlayerBarState.Companion.buildSettingsState(
    appState: AppState,
    availability: SongProvider
): SongSelectPlayerBarState =
    when(val currentItem = PlaybackMapper.firstPlaybackState(availability.getSongs(appState))) {
        null -> {
            // When no song is selected, both the title and the status text become empty strings.
            val songName  = appState.song.song?.getDisplayTitle(appState)
            ?: ""
            val songConnectStatus = appState.song.song?.let { it.describe(appState) } ?: ""
            val previous = IconButtonState(
                icon = ImageKey.IconSongSelectPreveoussong,
                isEnabled = isItemAvailable(appState, availability),
                pressAction = SPAction.decoder.selectPreviousSong()
                )
            val next = IconButtonState(
                icon = ImageKey.IconSongSelectNextsong,
                isEnabled = isItemAvailable(appState, availability),
                pressAction = SPAction.decoder.selectNextSong()
            )
            // No pressAction is passed here, so the button takes whatever default IconButtonState
            // defines. isItemAvailable repeats the provider lookup, so if getSongs returns the
            // same list again this button is disabled.
            val playPause = IconButtonState(
                icon = ImageKey.IconPlay,
                isEnabled = isItemAvailable(appState, availability)
            )
            SongSelectPlayerBarState(
                songName = songName,
                songConnectStatus = songConnectStatus,
                previous = previous,
                playPause = playPause,
                next = next,
                playMode =  IconButtonState(
                    icon = appState.song.playbackSetting.playMode.playModeKey(),
                    isEnabled = isItemAvailable(appState,availability),
                    pressAction = SPAction.decoder.changePlayMode()
                )
            )
        }
        else -> {
            val songName  = appState.song.song?.getDisplayTitle(appState)
            ?: ""
            val songConnectStatus = appState.song.song?.let { it.describe(appState) } ?: ""
            val previous = IconButtonState(
                icon = ImageKey.IconSongSelectPreveoussong,
                isEnabled = isItemAvailable(appState, availability),
                pressAction = SPAction.decoder.selectPreviousSong()
                )
            val next = IconButtonState(
                icon = ImageKey.IconSongSelectNextsong,
                isEnabled = isItemAvailable(appState, availability),
                pressAction = SPAction.decoder.selectNextSong()
            )
            // The icon and the action both come from the same playback item, so what the button
            // shows matches what a press sends.
            val playPause = IconButtonState(
                icon = PlaybackMapper.toButtonState(currentItem),
                isEnabled = isItemAvailable(appState, availability),
                pressAction = PlaybackMapper.toSpAction(currentItem)
            )
            SongSelectPlayerBarState(
                songName = songName,
                songConnectStatus = songConnectStatus,
                previous = previous,
                playPause = playPause,
                next = next,
                playMode =IconButtonState(
                    icon = appState.song.playbackSetting.playMode.playModeKey(),
                    isEnabled = isItemAvailable(appState,availability),
                    pressAction = SPAction.decoder.changePlayMode()
                )
            )
        }
    }

/**
 * Returns false when no song is selected, or when isPlayableWith rejects the song for the current
 * connection flag and spec. Otherwise it is true only if the provider's songs yield a playback
 * state.
 */
private fun isItemAvailable(
    appState: AppState,
    availability: SongProvider
): Boolean {
    val currentSong = appState.song.song ?: return false
    val isCompatible = appState.song.isPlayableWith(
        result = appState.connection.isConnected,
        spec = appState.spec
    )
    return if ( !isCompatible ) return false
        else PlaybackMapper.firstPlaybackState(availability.getSongs(appState)) != null
}

/**
 * The same state for callers that hand the companion in as an argument.
 */
object SongSettingStateFactory {
    /**
     * Forwards to the companion extension, so both entry points always build identical states.
     */
    fun buildSettingsState(
        states: SongSelectPlayerBarState.Companion,
        appState: AppState,
        availability: SongProvider
    ): SongSelectPlayerBarState = states.buildSettingsState(appState, availability)
}
