/*
 * Turns the instrument's damper resonance on or off, then saves the new setting to the backup of
 * the selected piano. change checks the spec first, sends the value through the action chain with
 * a getter and setter for the damper-resonance field of state, and only after that completes does
 * it update the piano backup. Both steps read the store when subscribed, not when built.
 */
package usecase

import actions.ActionChain
import actions.withBackup
import app.backup.PianoBackupRepository
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.GlideFlag
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable

class ChangeDamperResonanceUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepository()
) : ChangeDamperResonanceOnOffUseCase {

    override fun change(enable: Boolean): Completable {
        val prefix = "ChangeDamperResonanceOnOffUC.change $enable"

        // Deferring makes the spec check and the state read run at subscription time, and a thrown
        // check error surfaces as this Completable's error.
        return Completable.defer {
            checkPianoSelected(store.state())
            control.withBackup(
                instrument.sendDamperResonance(enable, false, false),
                enable,
                { it.piano.damperResonanceOnOff.value },
                { state, value -> state.piano.damperResonanceOnOff.value = value }
            ).andThen(deferChangeDamperResonance(enable))
        }.enhanceCompletable(prefix)
    }

    fun deferChangeDamperResonance(dampersResonance: Boolean): Completable = Completable.defer {
        // Uses the id of the piano in the current state; with no piano selected the chain fails
        // with a logic error instead of updating any backup.
        store.state().piano.piano?.id?.let {
            pianoBackupRepo.update(it) { setting ->
               setting.isDamperResonanceOn = dampersResonance
            }
        } ?: Completable.error(LogicErrors.createLogicError("\u304b\u306a\u3089\u305a Piano \u304c\u9078\u629e\u3055\u308c\u3066\u3044\u308b\u306f\u305a"))
    }

    fun checkPianoSelected(e: AppState) {
        // Despite the name, this tests the spec's glide flag: GlideFlag.No rejects the change with
        // NoSpecAbility.
        if (e.spec.glideFlag == GlideFlag.No) throw CoreError.NoSpecAbility
    }
}
