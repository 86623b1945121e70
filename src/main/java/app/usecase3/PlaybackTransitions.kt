/*
 * Works out which playback states the user may move to next, from instrument availability, the
 * lock flag, song mode and current playback state in AppState. getSongs returns an empty set for
 * unavailable, locked or unsupported modes. Stopped and Paused both lead to Playing. Playing leads
 * to Stopped and Paused, unless the mode has MIDI or style backing; then playingTransitions
 * decides from the spec.
 */
package app.usecase3

import app.settings7.PauseBehavior
import app.settings7.VelocityToggle
import app.song.PlaybackState2
import app.state.AppState

class PlaybackTransitions : SongProvider {
    override fun getSongs(state: AppState): Set<PlaybackState2> {
        val songInfo = state.instrumentState().songMode()
        val playbackState2State = state.instrumentState().playbackState()

        return when {
            state.instrumentState().playbackAvailability().isAvailable().not() -> emptySet()
            state.instrumentState().isPlaybackLocked() -> emptySet()
            songInfo.isPlaybackOrRecordSupported().not() -> emptySet()

            // Checked before the plain Playing case, so playingTransitions is reached only when
            // the mode has MIDI or style backing.
            playbackState2State == PlaybackState2.Playing && songInfo.isMidiOrStyleBacking().not() -> setOf(
                PlaybackState2.Stopped,
                PlaybackState2.Paused,
            )

            playbackState2State == PlaybackState2.Playing -> playingTransitions(state)
            playbackState2State == PlaybackState2.Stopped -> setOf(PlaybackState2.Playing)
            playbackState2State == PlaybackState2.Paused -> setOf(PlaybackState2.Playing)
            else -> emptySet()
        }
    }

    fun playingTransitions(state: AppState): Set<PlaybackState2> =
        when {
            // velocityToggle Yes overrides pauseBehavior: with Yes and pauseBehavior No, the
            // result is still Stopped and Paused.
            state.spec.velocityToggle == VelocityToggle.Yes -> setOf(PlaybackState2.Stopped, PlaybackState2.Paused)
            state.spec.pauseBehavior == PauseBehavior.Yes -> setOf(PlaybackState2.Stopped, PlaybackState2.Paused)
            state.spec.pauseBehavior == PauseBehavior.OnlyPlayAndStop -> setOf(PlaybackState2.Stopped)
            state.spec.pauseBehavior == PauseBehavior.WithoutPause -> setOf(PlaybackState2.Stopped)
            state.spec.pauseBehavior == PauseBehavior.No -> emptySet()
            else -> emptySet()
        }
}
