/*
 * Stops whatever is running on the instrument (style, song, style sync, metronome and rhythm) and
 * clears the matching playing state in the store. Each step is gated by a spec flag, asks the
 * instrument for its current state, and sends a stop only when something is playing. stop defers
 * the whole chain so the flags are read at subscription, and the steps run strictly in sequence.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.settings7.AccentFlag
import app.settings7.MetronomeToggle
import app.settings7.PauseBehavior
import app.settings7.PaddingFlag
import app.settings7.PlayState
import app.settings7.ShuffleFlag
import app.settings7.TransportState
import app.settings7.TransportState2
import app.settings7.VelocityToggle
import app.song.PlaybackState2
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource

class PlaybackStopper(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : Stoppable {

    private fun stopMetronomeIfNeeded(): Completable {
        if (store.currentState().spec.metronomeToggle != MetronomeToggle.Yes) return Completable.complete()

        // The store is updated only when the instrument reports the metronome as running; if it is
        // already stopped, the stored isPlaying flag is left as it is.
        return instrument.metronomeRunning().flatMapCompletable { playing ->
            if (playing) {
                instrument.sendMetronome(false, execute = false).andThen(
                    dispatchUpdate(store, MetronomeOffAction)
                )
            } else Completable.complete()
        }
    }

    private fun stopRhythmIfNeeded(): Completable {
        if (store.currentState().spec.shuffleFlag != ShuffleFlag.Yes) return Completable.complete()

        return instrument.rhythmRunning().flatMapCompletable { playing ->
            if (playing) {
                // When the rhythm is running, the off command goes out twice, one after the other,
                // before the stored playing flag is cleared.
                Completable.concat(
                    listOf(
                        instrument.sendRhythm(false, execute = false),
                        instrument.sendRhythm(false, execute = false),
                        dispatchUpdate(store, RhythmOffAction),
                    )
                )
            } else Completable.complete()
        }
    }

    private fun stopSongIfNeeded(): Completable {
        val spec = store.currentState().spec
        // The song branches are exclusive and ordered: when velocityToggle is Yes the song
        // transport path is used and pauseBehavior is never consulted; only otherwise does a
        // pauseBehavior other than No select the song player path.
        return when {
            spec.velocityToggle == VelocityToggle.Yes -> {
                // The reset dispatch is chained after the state check, so the stored song mode and
                // beat position are reset even when the transport was already stopped.
                instrument.songTransportState().flatMapCompletable { state ->
                    when (state) {
                        TransportState2.Stop -> Completable.complete()
                        // Every non-Stop state is listed, so the when stays exhaustive and any
                        // paused, playing or recording state gets a Stop command.
                        TransportState2.Pause,
                        TransportState2.Play,
                        TransportState2.RecStandby,
                        TransportState2.Rec,
                        TransportState2.RecPause -> instrument.sendSongTransport(
                            TransportState2.Stop,
                            execute = false
                        )
                    }
                }.andThen(dispatchUpdate(store, ResetSongTransportAction))
            }

            spec.pauseBehavior != PauseBehavior.No -> {
                instrument.songPlayerState().flatMapCompletable { state ->
                    when (state) {
                        TransportState.Stop -> Completable.complete()
                        TransportState.Pause,
                        TransportState.Play,
                        TransportState.RecStandby,
                        TransportState.Rec,
                        TransportState.RecPause,
                        TransportState.RecStandby_NewSong ->
                            instrument.sendSongPlayer(TransportState.Stop, execute = false)
                    }
                }.andThen(dispatchUpdate(store, ResetSongPlayerAction))
            }

            else -> Completable.complete()
        }
    }

    private fun stopStyleIfNeeded(): Completable {
        if (store.currentState().spec.accentFlag != AccentFlag.Yes) return Completable.complete()

        // Only Start counts as playing here; any other style state leaves both the instrument and
        // the store untouched.
        return instrument.styleState().flatMapCompletable { state ->
            if (state == PlayState.Start) {
                instrument.sendStyle(PlayState.Stop, execute = false).andThen(
                    dispatchUpdate(store, ResetStyleAction)
                )
            } else Completable.complete()
        }
    }

    private fun stopStyleSyncIfNeeded(): Completable {
        if (store.currentState().spec.paddingFlag != PaddingFlag.Yes) return Completable.complete()

        // Unlike the other steps, stopping style sync changes nothing in the store.
        return instrument.styleSyncRunning().flatMapCompletable { playing ->
            if (playing) {
                instrument.sendStyleSync(false, execute = false)
            } else Completable.complete()
        }
    }

    private fun buildStopAll(): CompletableSource {
        // Style is stopped first, then song, style sync, metronome and rhythm; concat waits for
        // each step to complete, and an error ends the chain before the later steps.
        return Completable.concat(
            listOf(
                stopStyleIfNeeded(),
                stopSongIfNeeded(),
                stopStyleSyncIfNeeded(),
                stopMetronomeIfNeeded(),
                stopRhythmIfNeeded(),
            )
        )
    }

    override fun stop(): Completable = Completable.defer { buildStopAll() }

    /**
     * Store mutations passed to dispatchUpdate; each writes fields of the AppState it is invoked
     * with.
     */
    private object MetronomeOffAction : (AppState) -> Unit {
        override fun invoke(appState: AppState) {
            appState.metronome.isPlaying = false
        }
    }

    private object RhythmOffAction : (AppState) -> Unit {
        override fun invoke(appState: AppState) {
            appState.rhythm.isPlaying = false
        }
    }

    /**
     * The transport and player resets make the same change: play mode back to Stopped and beat
     * position back to 0.
     */
    private object ResetSongTransportAction : (AppState) -> Unit {
        override fun invoke(appState: AppState) {
            appState.song.instMIDIPlayMode = PlaybackState2.Stopped
            appState.song.playingBeatPosition = 0L
        }
    }

    private object ResetSongPlayerAction : (AppState) -> Unit {
        override fun invoke(appState: AppState) {
            appState.song.instMIDIPlayMode = PlaybackState2.Stopped
            appState.song.playingBeatPosition = 0L
        }
    }

    /**
     * Besides clearing isPlaying, the style reset zeroes its position and clears the selection by
     * passing null.
     */
    private object ResetStyleAction : (AppState) -> Unit {
        override fun invoke(appState: AppState) {
            appState.style.isPlaying = false
            appState.style.positionState().set(0)
            appState.style.setSelected(null)
        }
    }
}
