/*
 * Stops a recording when the store's song record state is Recording, choosing by recording method.
 * A MIDI recording is marked Stopped in the store, and then changeSongModeUC.mute() runs. An audio
 * recording goes through recordingUC.stop().
 */
package app.usecase

import app.di.InjectorHolder
import app.recording.RecordingUseCase
import app.rx.enhanceCompletable
import app.song.RecordState
import app.song.TrackKind
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.PlaylistController
import io.reactivex.Completable

class StopRecordingWhenDisconnectedSS(
    private val store: AppStore = InjectorHolder.injector.store,
    private val recordingUC: RecordingUseCase = InjectorHolder.injector.recordingUC,
    private val changeSongModeUC: PlaylistController = InjectorHolder.injector.changeSongModeUC
) : StopRecordingSS {

    private fun stopRecordingIfNeeded(): Completable {
        val state = store.state
        // Only the Recording state needs stopping; any other record state returns Completable.complete().
        if (state.song.recordState() != RecordState.Recording) return Completable.complete()
        // There is no else branch: TrackKind is matched exhaustively, so a new kind must get its
        // own case here.
        return when (store.state.recording.recordingMethod()) {
            TrackKind.MIDI -> Completable.concat(listOf(
                store.dispatchUpdate { it.song.setRecordingState(RecordState.Stopped) },
                changeSongModeUC.mute()
            ))
            TrackKind.Audio -> recordingUC.stop()
        }
    }

    override fun execute(): Completable = stopIfNeeded()

    /**
     * defer delays both store reads to subscription time, so the check uses the state current
     * then.
     */
    fun stopIfNeeded(): Completable {
        return Completable.defer { stopRecordingIfNeeded() }
                .enhanceCompletable("StopRecordingWhenDisconnectedSS.stopIfNeeded")
    }
}
