/*
 * Turns record-stop reasons reported by the instrument into store updates and app and song mode
 * changes. The subscription starts as soon as the handler is built. concatMap finishes one
 * reason's chain before starting the next, so reasons are handled one at a time in arrival order.
 * Each chain is deferred, so whether the session is still recording is read when the chain starts,
 * not when the reason arrives.
 */
package app.recording

import app.dialog.MidiControlSurface
import app.di.injector
import app.navigation.ItemObservables
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.RecordStopReason
import app.store.AppStore
import app.store.dispatchUpdate
import app.rx.enhanceCompletable as enhance
import app.model3.AppMode
import app.usecase3.PlaylistController as ChangeSongModeUseCase
import io.reactivex.rxkotlin.addTo

class RecordStopReasonHandler(
    instrument: MidiControlSurface = injector.instrument(),
    store: AppStore = injector.store(),
    bravaLor: BravaLor = injector.bravaLor(),
    changeAppModeUC: ItemObservables = injector.changeAppModeUC(),
    changeSongModeUC: ChangeSongModeUseCase = injector.changeSongModeUC()
) : RecordStopReasonUseCase {
    /**
     * Owns the instrument subscription created in init.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        instrument.onReasonOfMIDISongRecStopReceived
                .concatMap { value: RecordStopReason ->
                    dispatchStopReason(
                        value, store, changeAppModeUC, changeSongModeUC
                    ).enhance("OnReasonOfMIDISongRecStopReceivedUC value $value")
                        .applyBravaLor(bravaLor)
                        .toObservable<Any>()
                }
                .subscribe().addTo(disposables)
    }

    /**
     * Completable.defer builds the action chain at subscription, so the store state read inside it
     * is current.
     */
    private fun dispatchStopReason(
        value: RecordStopReason,
        store: AppStore,
        changeAppModeUC: ItemObservables,
        changeSongModeUC: ChangeSongModeUseCase
    ): io.reactivex.Completable {
        return io.reactivex.Completable.defer {
            stopReasonActions(
                store,
                value,
                changeAppModeUC,
                changeSongModeUC
            )
        }
    }

    companion object {
        // Only reacts while the song session is recording.
        private fun stopReasonActions(
            store: AppStore,
            value: RecordStopReason,
            changeAppModeUC: ItemObservables,
            changeSongModeUC: ChangeSongModeUseCase
        ): io.reactivex.CompletableSource {
            // A stop that arrives while the session is not recording completes at once with no
            // state change.
            return if (!store.state.song.sessionMode.isRecording()) {
                io.reactivex.Completable.complete()
            } else when (value) {
                // when is used as an expression, so every RecordStopReason value needs a branch;
                // Non does nothing.
                RecordStopReason.Non ->
                    io.reactivex.Completable.complete()
                // andThen runs the steps strictly in order: mark Stopped, switch the app mode to
                // RecordPreview, then the song to preview mode; a failing step skips the rest.
                RecordStopReason.SongRecStop ->
                    dispatchUpdate(store, SetRecordingStoppedOnSongRecStop)
                        .andThen (changeAppModeUC.observeAdded(AppMode.RecordPreview))
                        .andThen(changeSongModeUC.changeToPreviewMode())
                // Same as SongRecStop, but the memory-full error is added last, only after the
                // switch to preview mode has completed.
                RecordStopReason.MemoryFull ->
                    dispatchUpdate(store, SetRecordingStoppedOnMemoryFull)
                        .andThen (changeAppModeUC.observeAdded(AppMode.RecordPreview))
                        .andThen(changeSongModeUC.changeToPreviewMode())
                        .andThen(dispatchUpdate(store, AddSongRecordingMemoryFullError))
                // A save error skips the app-mode change and returns the song to idle mode before
                // the error is recorded.
                RecordStopReason.SaveError ->
                    dispatchUpdate(store, SetRecordingStoppedOnSaveError)
                        .andThen(changeSongModeUC.changeToIdleMode())
                        .andThen(dispatchUpdate(store, AddRecordingSaveError))
                // Same shape as SaveError, but it records the song-delete error.
                RecordStopReason.SongDelete ->
                    dispatchUpdate(store, SetRecordingStoppedOnSongDelete)
                        .andThen(changeSongModeUC.changeToIdleMode())
                        .andThen(dispatchUpdate(store, AddSongDeleteError))
            }
        }
    }
}
