/*
 * Sets the instrument's AUX out volume fix mode and mirrors it in app state. attach first checks
 * the spec ability, then hands the MIDI send, the new value and lambdas that read and write the
 * stored value to the action chain, all deferred until subscription.
 */
package app.usecase2

import app.dialog.MidiControlSurface
import app.store.AppStore
import actions.ActionChain
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.AuxOutVolumeFixAbility
import app.settings7.VariableFixMode
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeAUXOutVolumeFixUCImpl(
        private val store: AppStore = InjectorHolder.injector.appStore(),
        private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
        private val control: ActionChain = InjectorHolder.injector.actionChain()

) : AttachControl {

    /**
     * Because the work is inside defer, the spec check and store reads run on each subscribe. The
     * CoreError thrown by the check reaches subscribers as an error instead of escaping attach.
     */
    override fun attach(value: VariableFixMode): Completable {
        return Completable.defer {
            checkAuxVolumeAbility()
            control.chainAction(
                    instrument.sendAuxOutVolumeFix(value, false, false),
                    value,
                    { it.utility.auxOutVolumeFix.value },
                    { s, v -> s.utility.auxOutVolumeFix.setValue(v) },
                    { it.auxOutVolumeFix = value }
            )
        }.enhanceCompletable("ChangeAUXOutVolumeFixUC.change value $value")
    }

    private fun checkAuxVolumeAbility() {
        if (store.state.spec.auxOutVolumeFix == AuxOutVolumeFixAbility.No) throw CoreError.NoSpecAbility
    }
}
