/*
 * Changes the piano's string resonance index, or resets it to its default. changeResonance checks
 * the spec flag and that the selected piano has VRM. It then hands the instrument call, the new
 * index, a getter and a setter to withBackup, and saves the index as vrmStringResonance in the
 * piano's backup entry. setDefaultResonance reads the default from the state and goes through
 * changeResonance with sending enabled, so its checks run twice.
 */
package usecase

import actions.ActionChain
import actions.withBackup as backupValueUpdate
import app.backup.PianoBackupRepository
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.IndentFlag
import app.state.AppState
import app.store.AppStore
import io.reactivex.Completable

class ChangeStringResonanceUc(
    private val instrument: MidiControlSurface = InjectorHolder.component().instrument(),
    private val store: AppStore = InjectorHolder.component().store(),
    private val control: ActionChain = InjectorHolder.component().control(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.component().pianoBackupRepo()
) : StringResonanceUseCase {

    override fun changeResonance(index: Long, skipSending: Boolean): Completable {
        return Completable.defer {
            val appState = store.state
            assertVrmAbility(appState)
            assertHasVrm(appState)
            // skipSending is passed straight to the instrument call. The backup step chained after
            // this still runs either way.
            control.backupValueUpdate(
                instrument.changeStringResonance(index, skipSending, true),
                index, // newValue
                { it.piano.stringResonance.value }, // currentValue
                { state, value ->
                    state.piano.stringResonance
                        .setValue(value)
                }) // valueSetter
                .andThen(backup(index))
        }
            .enhanceCompletable("ChangeStringResonanceUC.change index $index, skip $skipSending")
    }

    override fun setDefaultResonance(): Completable {
        return Completable.defer {
            val appState = store.state
            assertVrmAbility(appState)
            assertHasVrm(appState)
            // Example: with a stored default of 5, this behaves as changeResonance(5, skipSending
            // = false). The default is read when the Completable is subscribed.
            changeResonance(appState.piano.stringResonance.defaultValue, skipSending = false)
        }
            .enhanceCompletable("ChangeStringResonanceUC.setDefaultStringResonance")
    }

    private fun backup(index: Long): Completable {
        return Completable.defer {
            val pianoId = store.state.piano.piano!!.id
            pianoBackupRepo.update(pianoId) { entity ->
                entity.vrmStringResonance = index
            }
        }
    }

    /**
     * Throws CoreError.NoSpecAbility only when indentFlag is No; any other flag value passes.
     */
    private fun assertVrmAbility(appState: AppState) {
        if (appState.spec.indentFlag == IndentFlag.No) throw CoreError.NoSpecAbility
    }

    private fun assertHasVrm(appState: AppState) {
        if (!(appState.piano.piano.let { it != null && it.hasVRM })) {
            throw LogicError.LogicError("hasVRMがFalseになっています")
        }
    }

}
