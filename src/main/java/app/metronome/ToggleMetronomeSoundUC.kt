/*
 * Flips the metronome bell sound between on and off. toggle reads the store when subscribed and
 * fails with CoreError.NoSpecAbility if the spec has no sound toggle. Otherwise it passes the
 * instrument command, the new value and accessors for metronomeSound to ActionChain.chainAction.
 */
package app.metronome

import actions.ActionChain
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.BellVoice as BellSound
import app.settings7.SoundToggleFlag
import io.reactivex.Completable

/** メトロノーム音切り替え */
class ToggleMetronomeSoundUC(
    private val instrument: MidiControlSurface = injector.midiControlSurface(),
    private val store: AppStore = injector.appStore(),
    private val control: ActionChain = injector.actionChain(),
) : ChangeMetronomeSound {

    override fun toggle(): Completable {
        return Completable.defer {
            requireSoundAbility(store.state())
            val currentBellSound = store.state().metronome.metronomeSound.value
            // Any current value other than BellOn toggles to BellOn, not only BellOff.
            val nextBellSound = if (currentBellSound == BellSound.BellOn) {
                BellSound.BellOff
            } else {
                BellSound.BellOn
            }
            // The getter and setter pair addresses the store's metronomeSound value, and the
            // trailing lambda writes the same new value to the metronomeSound of the object it
            // receives.
            control.chainAction(
                instrument.setBellSound(nextBellSound, false),
                nextBellSound,
                { it.metronome.metronomeSound.value },
                { state, value ->
                    state.metronome.metronomeSound.value = value
                },
            ) {
                it.metronomeSound = nextBellSound
            }
        }.enhanceCompletable("ChangeMetronomeSoundUC.toggle")
    }

    private fun requireSoundAbility(state: AppState):Unit {
        if (state.spec.soundToggle == SoundToggleFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
