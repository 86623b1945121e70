package app.export

import app.audio3.Invocable
import app.audio3.PlayerControl
import app.chord.select.TempoControl
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.score.UpdatePlayBeatPositionSS
import app.song.PlaybackState2
import app.song.RecordState
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.StepControl
import app.wifi.AudioPlayer
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable

/**
 * Handles the audio player having stopped: seeks the player back to the beginning,
 * marks playback as stopped, resets the playback positions unless recording,
 * turns off all guide lamps and transports to the next song in the playlist, if any.
 *
 * All dependencies default to the instances provided by [InjectorHolder.injector].
 */
class PlayerStopHandler(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val player: AudioPlayer = InjectorHolder.injector.audioPlayer(),
    private val transportSongPlaylistUC: () -> StepControl = { InjectorHolder.injector.transportSongPlaylistUC() },
    private val updatePlayBeatPositionSS: UpdatePlayBeatPositionSS = InjectorHolder.injector.updatePlayBeatPositionSS(),
    private val turnOffAllGuideLampsSS: Invocable = InjectorHolder.injector.turnOffAllGuideLampsSS(),
    private val playAudioSS: () -> PlayerControl = { InjectorHolder.injector.playAudioSS() },
    private val updatePlaybackDetailedPositionSS: TempoControl = InjectorHolder.injector.updatePlaybackDetailedPositionSS(),
) : MidiExportSource {

    /**
     * Provides the onPlayerStopped Completable.
     * Resets the seek position, player state and playback positions, turns off
     * all guide lamps and transports to the next song in the playlist if available.
     */
    override fun provide(): Completable {
        // defer builds the step Completables at each subscription, not when provide() is called,
        // so each run starts from the store state at that moment.
        val onPlayerStopped = Completable.defer {
            // The steps run strictly one after another. If any step errors, the later ones never
            // run, so the lamps stay on and no transport happens.
            seekPlayerToBeginning()
                .andThen(updatePlayerState())
                .andThen(resetPlaybackPositions())
                .andThen(turnOffAllGuideLampsSS.invoke())
                .andThen(transportNextPlaylist())
        }

        return onPlayerStopped.enhanceCompletable(
            name = "OnPlayerStoppedSS"
        )
    }

    private fun seekPlayerToBeginning(): Completable {
        // A ratio of 0.0 is the start of the track, the same point the positions are reset to
        // below.
        return player.seek(Ratio(0.0))
    }

    private fun updatePlayerState(): Completable {
        return store.dispatchUpdate {
            it.song.updatePlaybackState(PlaybackState2.Stopped)
        }
    }

    private fun transportNextPlaylist(): Completable {
        return Completable.defer {
            // The playlist is read only after the earlier steps have finished. It transports only
            // when a next entry exists, and otherwise completes without moving.
            if (store.state.song.playlist().next() != null) transportSongPlaylistUC.invoke().setEnabled(true)
            else Completable.complete()
        }
    }

    private fun resetPlaybackPositions(): Completable {
        return Completable.defer {
            // While recording, the positions are left where they are. The lamps and the transport
            // still run.
            if (store.state.song.recordState() == RecordState.Recording) {
                Completable.complete()
            } else {
                // The stored position is reset first, then the beat position and the detailed
                // position, in that order.
                store.dispatchUpdate {
                    it.song.updatePlayBeatPosition(0.0)
                }.andThen(
                    updatePlayBeatPositionSS.seekToTime(0.0)
                ).andThen(
                    updatePlaybackDetailedPositionSS.setTempo(0.0)
                )
            }
        }
    }
}
