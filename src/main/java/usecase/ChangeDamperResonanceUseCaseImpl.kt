/*
 * Changes the damper resonance index on the instrument, either to a caller-given index or to the
 * store's default. Each public method wraps its work in Completable.defer, so the spec and VRM
 * guards run and the store is read only on subscription. A failing guard becomes an error of the
 * Completable. The index is sent through BackedUpValueControls.withBackup with a getter and a
 * setter for piano.damperResonance. After that completes, the index is written to the piano backup
 * as vrmDamperResonance.
 */
package usecase

import actions.ActionChain
import actions.BackedUpValueControls
import app.backup.PianoBackupRepository
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.BlinkFlag
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeDamperResonanceUseCaseImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
    private val store: AppStore = InjectorHolder.injector.appStore,
    private val control: ActionChain = InjectorHolder.injector.actionChain,
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepository,
) : ChangeDamperResonanceUseCase {

    override fun changeDamperResonance(index: Long, skip: Boolean): Completable {
        return Completable.defer { applyDamperResonanceChange(index, skip) }
            .enhanceCompletable("ChangeDamperResonanceUC.change index $index, skip $skip")
    }

    override fun setDefaultDamperResonance(): Completable {
        return Completable.defer { applyDefaultDamperResonance() }
            .enhanceCompletable("ChangeDamperResonanceUC.setDefaultDamperResonance")
    }

    private fun buildDamperResonanceChange(index: Long): Completable {
        return Completable.defer { saveDamperResonanceIndex(index) }
    }

    private fun saveDamperResonanceIndex(index: Long): CompletableSource {
        return pianoBackupRepo.update(store.state.piano.piano!!.id) {
            it.vrmDamperResonance = index
        }
    }

    private fun applyDamperResonanceChange(index: Long, skip: Boolean): CompletableSource {
        val state = store.state
        checkDamperResonanceSpec(state)
        checkVrmEnabled(state)

        // skip is passed on as forApvSetting, and updateRequired is true for this control.
        val damperResonanceControl = instrument.setDamperResonance(
            index = index,
            forApvSetting = skip,
            updateRequired = true
        )

        return BackedUpValueControls.withBackup(
            control = control,
            process = damperResonanceControl,
            update = index,
            getValue = { it.piano.damperResonance.value },
            updateValue = { state, newValue -> state.piano.damperResonance.setValue(newValue) }
        ).andThen(buildDamperResonanceChange(index))
    }

    private fun applyDefaultDamperResonance(): Completable {
        val state = store.state
        checkDamperResonanceSpec(state)
        checkVrmEnabled(state)
        // The guards run first, so a missing blink flag or VRM fails before defaultValue is read.
        // The returned changeDamperResonance is itself deferred and repeats both guards when
        // subscribed, then sends the default with skip false.
        return changeDamperResonance(
            index = store.state.piano.damperResonance.defaultValue,
            skip = false
        )
    }

    private fun checkDamperResonanceSpec(state: AppState) {
        if (state.spec.blinkFlag == BlinkFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun checkVrmEnabled(state: AppState) {
        if (state.piano.piano?.hasVRM != true) {
            throw LogicErrors.createLogicError("hasVRMがFalseになっています")
        }
    }
}
