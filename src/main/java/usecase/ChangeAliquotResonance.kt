/*
 * Changes the piano's aliquot resonance. Each request checks the spec and VRM support, passes the
 * instrument command to the action chain with a getter and setter for the stored value, and then
 * writes the index into the piano's backup record. Public methods defer all work, so state is read
 * and checks run only when the result is subscribed.
 */
package usecase

import actions.ActionChain
import actions.withBackup
import app.backup.PianoBackupRepository
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as enhance
import app.settings7.DuplexScaleMode
import app.state.AppState
import app.store.AppStateStore
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.logic as logicError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeAliquotResonance(
    private val instrument: MidiControlSurface = InjectorHolder.get().midiControlSurface(),
    private val store: AppStateStore = InjectorHolder.get().appStore(),
    private val control: ActionChain = InjectorHolder.get().actionChain(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.get().pianoBackupRepository(),
) : AliquotResonanceUseCase {
    override fun changeAliquotResonance(index: Long, skip: Boolean): Completable {
        // Inside defer, a failed check reaches the subscriber as onError instead of throwing from
        // this call.
        val orig = Completable.defer {
            changeAliquotResonanceNow(index, skip)
        }
        return orig.enhance("ChangeAliquotResonanceUC.change index $index, skip $skip")
    }

    override fun setDefaultAliquotResonance(): Completable {
        val orig = Completable.defer {
            setDefaultAliquotResonanceNow()
        }
        return orig.enhance("ChangeAliquotResonanceUC.setDefaultAliquotResonance")
    }

    private fun backupAliquotResonance(index: Long): Completable =
        Completable.defer {
            backupAliquotResonanceNow(index)
        }

    private fun backupAliquotResonanceNow(index: Long): CompletableSource {
        // Read only after the instrument step completes; a null piano throws here, and the
        // deferral turns that into an error.
        val piano = store.state.piano.piano!!
        val id = piano.id
        // Sets only vrmAliquoteResonance on the record for this piano's id.
        return pianoBackupRepo.update(id) {
            it.vrmAliquoteResonance = index
        }
    }

    private fun changeAliquotResonanceNow(index: Long, skip: Boolean): Completable {
        val state = store.state
        requireSpecAbility(state)
        requireHasVrm(state)
        // The write of the index to the backup record starts only once the withBackup step
        // completes.
        return control
            .withBackup(
                instrument.setAliquotResonance(index, skip, true),
                index,
                { it.piano.aliquotResonance.value },
                { appState, newValue -> appState.piano.aliquotResonance.setValue(newValue) },
            )
            .andThen(backupAliquotResonance(index))
    }

    private fun setDefaultAliquotResonanceNow(): Completable {
        val state = store.state
        requireSpecAbility(state)
        requireHasVrm(state)
        val index = state.piano.aliquotResonance.defaultValue
        // Goes back through the deferred public method, so both checks run a second time at
        // subscription, with skip false.
        return changeAliquotResonance(index, false)
    }

    private fun requireSpecAbility(state: AppState) {
        if (state.spec.duplexScaleMode == DuplexScaleMode.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun requireHasVrm(state: AppState) {
        val hasVrm = state.piano.piano?.hasVRM

        // A missing piano gives null here and fails the same way as false.
        if (hasVrm != true) {
            throw logicError("hasVRMがFalseになっています")
        }
    }
}
