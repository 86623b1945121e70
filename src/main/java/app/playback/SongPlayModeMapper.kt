package app.playback

import app.settings7.TransportState
import app.settings7.TransportState2
import app.song.PlaybackState2

/**
 * The song's play mode as the instrument's transport value: without pause a paused song is sent
 * as stopped; with pause it is sent as paused.
 */
object SongPlayModeMapper {
    fun toValue(mode: PlaybackState2): TransportState2 = when (mode) {
        PlaybackState2.Playing -> TransportState2.Play
        PlaybackState2.Paused, PlaybackState2.Stopped -> TransportState2.Stop
    }

    fun toPausableValue(mode: PlaybackState2): TransportState = when (mode) {
        PlaybackState2.Playing -> TransportState.Play
        PlaybackState2.Paused -> TransportState.Pause
        PlaybackState2.Stopped -> TransportState.Stop
    }
}
