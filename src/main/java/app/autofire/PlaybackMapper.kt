/*
 * Turns a playback status into an SPAction and an ImageKey, and picks one status out of a set by a
 * fixed priority. The object only forwards to the extensions.
 */
package app.autofire

import images.ImageKey
import app.action2.SPAction
import app.song.PlaybackState2 as PlaybackStatus

/**
 * Returns the opposite action: Playing gives pause, while Paused and Stopped both give play. There
 * is no else, so a new status value stops compilation here until it is mapped.
 */
fun PlaybackStatus.toSpAction(): SPAction = when (this) {
    PlaybackStatus.Playing -> SPAction.pauseAction()
    PlaybackStatus.Paused -> SPAction.playAction()
    PlaybackStatus.Stopped -> SPAction.playAction()
}

/**
 * The icon reflects the current status, not the next action, so Playing gives IconPlay while
 * toSpAction gives pause.
 */
fun PlaybackStatus.toButtonState(): ImageKey = when (this) {
    PlaybackStatus.Playing -> ImageKey.IconPlay
    PlaybackStatus.Paused -> ImageKey.IconPause
    PlaybackStatus.Stopped -> ImageKey.IconStop
}

/**
 * 再生中を優先、次に一時停止、最後に停止。候補がない場合は null。
 */
fun Set<PlaybackStatus>.firstPlaybackState(): PlaybackStatus? {
    return when {
        contains(PlaybackStatus.Playing) -> PlaybackStatus.Playing
        contains(PlaybackStatus.Paused) -> PlaybackStatus.Paused
        contains(PlaybackStatus.Stopped) -> PlaybackStatus.Stopped
        else -> null
    }
}

/**
 * The same mappings for callers that hand the status in as an argument.
 */
object PlaybackMapper {
    @JvmStatic
    fun firstPlaybackState(states: Set<PlaybackStatus>): PlaybackStatus? = states.firstPlaybackState()

    @JvmStatic
    fun toSpAction(playbackState: PlaybackStatus): SPAction = playbackState.toSpAction()

    @JvmStatic
    fun toButtonState(playbackState: PlaybackStatus): ImageKey = playbackState.toButtonState()
}
