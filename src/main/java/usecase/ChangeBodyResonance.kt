package usecase

import actions.ActionChain
import actions.BackedUpValueControls
import app.backup.PianoBackupRepository
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.SnapFlag
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeBodyResonance(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepository()
) : BodyResonanceUseCase {

    override fun changeResonance(index: Long, offInfo: Boolean): Completable {
        return Completable.defer { changeResonanceIndex(index, offInfo) }
                .enhanceCompletable("ChangeBodyResonanceUC.change index $index, skip $offInfo")
    }

    override fun setDefaultResonance(): Completable {
        return Completable.defer { applyDefaultResonance() }
                .enhanceCompletable("ChangeBodyResonanceUC.setDefaultBodyResonance")
    }

    fun backupResonance(index: Long): Completable {
        return Completable.defer { backupResonanceStep(index) }
    }

    private fun backupResonanceStep(index: Long): CompletableSource {
        val appState = store.state()
        // Throws NullPointerException when no piano model is set; unlike changeResonanceIndex,
        // this path runs no ability or VRM checks.
        val pianoId = appState.piano.model()!!.id
        return pianoBackupRepo.update(pianoId) { met -> met.setVrmBodyResonance(index) }
    }

    private fun changeResonanceIndex(index: Long, skip: Boolean): CompletableSource {
        val appState = store.state()
        requireResonanceAbility(appState)
        requireVrmEnabled(appState)
        // The getter and setter let withBackup read and write the body resonance index in app
        // state; the piano backup then gets the same index.
        return BackedUpValueControls.withBackup(
                control,
                instrument.setPianoVrmBodyResonance(index, skip, true),
                index,
                { it.piano.bodyResonance().index() },
                { piano, value -> piano.piano.bodyResonance().setIndex(value) }
        ).andThen(backupResonance(index))
    }

    private fun applyDefaultResonance(): CompletableSource {
        val appState = store.state()
        requireResonanceAbility(appState)
        requireVrmEnabled(appState)

        val piano = appState.piano.bodyResonance()
        val defaultResonanceIndex = piano.defaultIndex()
        // Goes through changeResonance, so both checks run again and the backup is also updated;
        // skip is always false here.
        return changeResonance(defaultResonanceIndex, false)
    }

    // Check if resonance settings are acceptable
    fun requireResonanceAbility(appState: AppState) {
        // Only SnapFlag.No rejects; other flag values pass.
        if (appState.spec.snapFlag == SnapFlag.No) throw CoreError.NoSpecAbility
    }

    // Only VRM acceptable
    fun requireVrmEnabled(appState: AppState) {
        val piano = appState.piano.model()
        // A missing piano model counts as having no VRM.
        if (piano?.hasVRM() != true) throw LogicErrors.createLogicError("hasVRMがFalseになっています")
    }
}
