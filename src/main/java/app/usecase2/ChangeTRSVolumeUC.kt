/*
 * Sets the TRS volume on the instrument, either from an offset within the allowed range or back to
 * the default. Both paths first check, on subscription, that the spec supports pedal toggling.
 * Both then end in deferChange, which sends the volume and passes it to the action chain. The
 * chain also receives accessors for the stored trsVolume and a lambda that sets trsVolume on its
 * argument.
 */
package app.usecase2

import actions.ActionChain
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable as enhance
import app.settings7.PedalToggle
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeTRSVolumeUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector().provideInstrument(),
    private val store: AppStore = InjectorHolder.injector().provideStore(),
    private val control: ActionChain = InjectorHolder.injector().provideControl()
) : PlayingControl {

    override fun setPlaying(volume: Long, skip: Boolean): Completable {
        return Completable.defer { changeVolumeAfterCheck(volume, skip) }.enhance("ChangeTRSVolumeUC.change $volume, skip $skip")
    }

    override fun stopPlaying(): Completable {
        return Completable.defer { setDefaultVolume() }.enhance("ChangeTRSVolumeUC.setDefaultTRSVolume")
    }

    private fun changeVolumeAfterCheck(volume: Long, skip: Boolean): Completable {
        val state = store.currentState()

        checkSpecAbility(state)

        // The given volume is an offset from the start of the allowed range
        val target = volume + state.utility.trsVolume.range.start

        // For example, with a range starting at -10 and volume 4, the target sent is -6.
        return deferChange(target, skip)
    }

    private fun setDefaultVolume(): Completable {
        val state = store.currentState()

        checkSpecAbility(state)

        val volume = state.utility.trsVolume.defaultValue

        // Resetting always passes false for skipping, whereas setPlaying forwards the caller's
        // flag.
        return deferChange(volume, false)
    }

    private fun deferChange(volume: Long, skipWhileSending: Boolean): Completable {
        return Completable.defer {
            // Because of the defer, sendTrsVolume is called only when the chain is subscribed, not
            // when deferChange is called.
            val action = instrument.sendTrsVolume(volume, skipWhileSending, true)

            return@defer control.chainAction(
                action,
                volume,
                { state -> state.utility.trsVolume.value },
                { state, backup -> state.utility.trsVolume.setValue(backup) },
                { it.trsVolume = volume }
            )
        }
    }

    private fun checkSpecAbility(state: AppState) {
        if (state.spec.pedalToggle == PedalToggle.No)
            throw CoreError.NoSpecAbility
    }
}
