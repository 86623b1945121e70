/*
 * Turns the damper-noise setting on or off. At subscription the call checks the current store
 * state and hands the instrument command and store accessors to BackedUpValueControls. After that
 * it updates the current piano's backup record.
 */
package usecase

import actions.ActionChain
import actions.BackedUpValueControls
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.NoiseGateFlag
import app.state.AppState
import app.store.AppStore
import app.backup.PianoBackupRepository
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable
import io.reactivex.CompletableSource

class DamperNoiseUseCaseImpl(
        val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
        val store: AppStore = InjectorHolder.injector.appStore,
        val control: ActionChain = InjectorHolder.injector.actionChain,
        val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepository)
: DamperNoiseUseCase {

    /**
     * Because of defer, the state is read and the checks run at subscription. An exception from a
     * check therefore reaches the subscriber as an error instead of escaping this call.
     */
    override fun changeDamperNoise(value: Boolean): Completable =
            Completable.defer { changeDamperNoiseValue(value) }
                    .enhanceCompletable("ChangeDamperNoiseUC value $value")

    private fun backupDamperNoise(value: Boolean): Completable {
        return Completable.defer {
            backupDamperNoiseValue(value)
        }
    }

    private fun backupDamperNoiseValue(value: Boolean): CompletableSource {
        // This is reached only after checkDamperNoiseEnabled has passed, and that check needs a
        // non-null piano. The id is read when this step is subscribed, which is after withBackup
        // completes.
        return pianoBackupRepo.update(store.state.piano.piano!!.id) { piano ->
            piano.isDamperNoiceOn = value
        }
    }

    // Sends the value to the instrument, mirrors it into the store, then saves it to the piano backup.
    private fun changeDamperNoiseValue(value: Boolean): CompletableSource {
        val state = store.state
        checkSpecAbility(state)
        checkDamperNoiseEnabled(state)
        // withBackup receives the chain, the instrument command, the new value, a reader of the
        // store's current damper-noise value, and a writer for a new one.
        return BackedUpValueControls.withBackup(
                control,
                instrument.sendDamperNoise(value, false, false),
                value,
                { it.piano.damperNoise.value },
                { state, newValue ->
                    state.piano.damperNoise.value = newValue
                }
        ).andThen(backupDamperNoise(value))
    }

    private fun checkSpecAbility(state: AppState) {
        if (state.spec.noiseGateFlag == NoiseGateFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun checkDamperNoiseEnabled(state: AppState) {
        // A missing piano counts as disabled, so a null piano and a false hasVRM both throw.
        val enabled = state.piano.piano?.hasVRM ?: false
        if(!enabled) {
            throw LogicErrors.create("hasVRMがFalseになっています")
        }
    }
}
