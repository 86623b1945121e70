/*
 * Sets the recording method, audio or MIDI, in the store. change either routes to a MIDI-confirm
 * app mode or hides the pickers and then writes the method. confirmMidiNewRec is the other path:
 * it writes MIDI, leaves for idle when needed, runs changeNewRecording.changeWithoutToIdle and
 * then changeAppMode.observeAll, each step after the previous one completes. State is read at
 * subscription time through defer.
 */
package app.recording

import app.di.InjectorHolder
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.settings7.MetroToggle
import app.song.TrackKind
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.ShuffleControl as ToIdleModeUC
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * change: when switching to MIDI needs confirmation, shows the MIDI confirm app mode;
 * otherwise runs the MIDI recording change and sets the recording method in state.
 *
 * confirmMidiNewRec: sets MIDI, returns to idle unless a playable PDF is shown,
 * confirms the new recording and changes the app mode.
 */
class ChangeRecordingMethodUseCaseImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val changeNewRecording: ChangeNewRecordingUseCase =
        InjectorHolder.injector.changeNewRecording(),
    private val changeMidiRecording: ChangeMIDIRecordingUC =
        InjectorHolder.injector.changeMidiRecording(),
    private val changeAppMode: ItemObservables =
        InjectorHolder.injector.changeAppMode(),
    private val toIdleMode: ToIdleModeUC =
        InjectorHolder.injector.toIdleMode(),
) : ChangeRecordingMethodUseCase {

    override fun change(value: TrackKind): Completable {
        // defer makes shouldConfirmMidi read the song mode and metronome toggle when the
        // Completable is subscribed, not when change is called.
        return Completable.defer { changeMethodDeferred(value) }
            .enhanceCompletable("ChangeRecordingMethodUC.change value $value")
    }

    private fun changeMethodDeferred(value: TrackKind): CompletableSource {
        return if (shouldConfirmMidi(value)) {
            // This branch leaves the recording method unchanged; confirmMidiNewRec is the path
            // that writes MIDI.
            changeAppMode.observeAdded(app.model3.AppMode.RecordChangeRecordingMethodToMidiConfirm)
        } else {
            // The method is written only after hideAllPicker completes; if it fails, the state is
            // not updated.
            changeMidiRecording.hideAllPicker()
                .andThen(store.dispatchUpdate { it.recording.setMethod(value) })
        }
    }

    override fun confirmMidiNewRec(): Completable {
        // concat subscribes each step only after the previous one completes, so a failing step
        // skips all later ones.
        return Completable.concat(
            listOf(
                store.dispatchUpdate { it.recording.setMethod(TrackKind.MIDI) },
                resetToIdleDeferred(),
                changeNewRecording.changeWithoutToIdle(),
                changeAppMode.observeAll(),
            )
        ).enhanceCompletable("ChangeRecordingMethodUC.changeMIDINewRecConfirmOk")
    }

    /**
     * Example: MIDI in a mode for which isModeTrackable returns true gives true, so change shows
     * the confirm mode; any Audio value gives false.
     */
    internal fun shouldConfirmMidi(value: TrackKind): Boolean {
        if (value != TrackKind.MIDI) return false
        return isModeTrackable(
            store.state.song.mode,
            store.state.spec.metroToggle == MetroToggle.Yes
        )
    }

    /**
     * Deferred so the playable-PDF check sees the song mode as it is when this step runs, after
     * setMethod has been dispatched.
     */
    private fun resetToIdleDeferred(): Completable = Completable.defer { resetToIdle() }

    private fun resetToIdle(): CompletableSource {
        // Playable PDF modes are kept as they are; every other mode calls setShuffle(false).
        return if (!store.state.song.mode.isPlayablePdf) {
            toIdleMode.setShuffle(false)
        } else {
            Completable.complete()
        }
    }
}
