/*
 * Switches VRM on the instrument and then stores the new setting in the selected piano's backup.
 * The work is deferred to subscription, where two checks run against the current state before
 * anything is sent: the spec must not be LiteMode.No, and a piano with hasVRM must be selected. A
 * failed check becomes the Completable's error.
 */
package usecase

import actions.ActionChain
import actions.withBackup
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import app.di.injector
import io.reactivex.Completable
import app.dialog.MidiControlSurface
import app.backup.PianoBackupRepository
import app.rx.enhanceCompletable
import app.settings7.LiteMode

internal class ChangeVrmUC(
    private val instrument: MidiControlSurface = injector().midiControlSurface,
    private val store: AppStore = injector().appStore,
    private val control: ActionChain = injector().actionChain,
    private val pianoBackupRepo: PianoBackupRepository = injector().pianoBackupRepository,
) : ChangeVrmUseCase {

    override fun change(value: Boolean): Completable = Completable
        .defer { changePrepared(value = value) }
        .enhanceCompletable("ChangeVRMUC value $value")

    // Stores the VRM setting in the backup of the selected piano.
    private fun backup(value: Boolean): Completable = Completable.defer {
        // This body is deferred and chained with andThen, so the selected piano is read only after
        // the instrument step has completed.
        val pianoId = store.state.piano.piano!!.id
        pianoBackupRepo.update(pianoId) { d -> d.isVRMOn = value }
    }

    private fun changePrepared(value: Boolean): Completable {
        val state = store.state
        checkAbility(state)
        checkHasVrm(state)
        return control
            .withBackup(
                instrument.setVrm(value, false, false), value,
                { s -> s.piano.vrm.value },
                { s, enabled -> s.piano.vrm.value = enabled },
            ).andThen(backup(value))
    }

    private fun checkAbility(state: AppState) {
        val liteMode = state.spec.liteMode
        if (liteMode == LiteMode.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun checkHasVrm(state: AppState) {
        // A missing piano counts as having no VRM, so this check also rejects the case where no
        // piano is selected.
        val hasVRM = state.piano.piano
            ?.hasVRM
            ?: false
        if (!hasVRM) {
            throw LogicErrors.createLogicError("hasVRMがFalseになっています")
        }
    }
}
