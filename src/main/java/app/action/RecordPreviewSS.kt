/*
 * On entering the record preview step for a MIDI track, clears the song position and duration in
 * the store. It then asks the instrument for the current position and, when pitchToggle is Yes,
 * for the end position, storing each answer. For any other track kind all three stages complete at
 * once. The track kind and pitchToggle are read when entry() builds the list, not at subscription.
 */
package app.action

import io.reactivex.functions.Function
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.settings7.PitchToggle
import app.song.TrackKind
import app.state.AppState
import app.store.AppStore
import io.reactivex.Completable

class RecordPreviewSS(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
) : RecordPreviewStep {

    override fun entry(): Completable {
        // Clearing comes first, so a failed request leaves null rather than an earlier value,
        // since concat stops at the first error.
        return Completable
            .concat(
                listOf(
                    clearSongPosition(),
                    getSongPosition(),
                    getSongEndPosition()
                )
            )
            .enhanceCompletable("EnterExitRecordPreviewSS.entry")
    }

    private object ClearSongPositionAction : (AppState) -> Unit {
        override fun invoke(it: AppState) {
            it.song.midiSongPosition = null
            it.song.midiSongDuration = null
        }
    }

    private fun clearSongPosition(
    ): Completable {
        val playbackTrack: TrackKind = store.state.recording.trackKind
        return if (playbackTrack == TrackKind.MIDI) {
            CompletableTasks.fromTask {
                store.dispatch(ClearSongPositionAction)
            }
        } else {
            Completable.complete()
        }
    }

    private fun getSongEndPosition(): Completable {
        val playbackTrack: TrackKind = store.state.recording.trackKind
        if (playbackTrack != TrackKind.MIDI) {
            return Completable.complete()
        }

        // Without pitchToggle Yes the end position is never requested, so midiSongDuration stays
        // null after clearing.
        if (store.state.spec.pitchToggle != PitchToggle.Yes) {
            return Completable.complete()
        }

        // The end position returned by the instrument is dispatched into the store as
        // midiSongDuration.
        return instrument
            .requestSongEndPosition()
            .flatMapCompletable(Function { endPosition: MusicalPosition ->
                CompletableTasks.fromTask {
                    store.dispatch {
                        it.song.midiSongDuration = endPosition
                    }
                }
            })
            .enhanceCompletable("EnterExitRecordPreviewSS.getSongEndPosition")
    }

    private fun getSongPosition(): Completable {
        val playbackTrack: TrackKind = store.state.recording.trackKind
        if (playbackTrack != TrackKind.MIDI) {
            return Completable.complete()
        }

        // The returned position is dispatched into the store as midiSongPosition.
        return instrument
            .requestSongPosition()
            .flatMapCompletable(Function { position: MusicalPosition ->
                CompletableTasks.fromTask {
                    store.dispatch {
                        it.song.midiSongPosition = position
                    }
                }
            })
            .enhanceCompletable("EnterExitRecordPreviewSS.getSongPosition")
    }
}
