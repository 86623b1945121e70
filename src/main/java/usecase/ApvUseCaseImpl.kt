/*
 * Turns the APV setting on or off on the connected instrument. changeApv defers all work, so the
 * store is read and both guards run only on subscription, and a guard that throws reaches the
 * caller as an error of the returned Completable. The new value goes to the instrument through
 * BackedUpValueControls.withBackup, together with a getter and a setter for piano.apv in the
 * store. Once that completes, isGrandExpressionModeling is written into the saved backup of the
 * current piano.
 */
package usecase

import actions.ActionChain
import actions.BackedUpValueControls
import app.backup.PianoBackupRepository
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ApvAbility
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ApvUseCaseImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
    private val store: AppStore = InjectorHolder.injector.appStore,
    private val control: ActionChain = InjectorHolder.injector.actionChain,
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepository,
) : ApvUseCase {

    override fun changeApv(value: Boolean): Completable {
        return Completable.defer { applyApvChange(value) }.enhanceCompletable("ChangeAPVUC value $value")
    }

    private fun buildApvChange(value: Boolean): Completable {
        return Completable.defer { saveApvBackup(value) }
    }

    private fun saveApvBackup(value: Boolean): CompletableSource {
        // The piano id is read from store.state again when the save is subscribed, so this relies
        // on a piano still being present at that point.
        return pianoBackupRepo.update(store.state.piano.piano!!.id) {
            it.isGrandExpressionModeling = value
        }
    }

    private fun applyApvChange(value: Boolean): CompletableSource {
        val state = store.state
        // Both guards run before any MIDI call is built, so a spec whose apvAbility is No or a
        // piano without grand expression modeling fails without touching the instrument.
        checkApvAbility(state)
        checkGrandExpressionModeling(state)

        val apvControl = instrument.setApv(
            value = value,
            file = false,
            updateRequired = false,
        )

        return BackedUpValueControls.withBackup(
            control = control,
            process = apvControl,
            update = value,
            getValue = { it.piano.apv.value },
            updateValue = { state, newValue -> state.piano.apv.value = newValue }
        ).andThen(buildApvChange(value))
    }

    private fun checkApvAbility(state: AppState) {
        if (state.spec.apvAbility == ApvAbility.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun checkGrandExpressionModeling(state: AppState) {
        if (state.piano.piano?.hasGrandExpressionModeling != true) {
            throw LogicError.LogicError("HasGrandExpressionModelingがFalseになっています")
        }
    }
}
