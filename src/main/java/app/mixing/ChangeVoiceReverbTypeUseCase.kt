/*
 * Switches the voice reverb type by index. The spec must allow reverb switching, and the index
 * selects an entry from the state's reverb type list. The entry's id goes to the instrument, while
 * the entry itself is what withBackup reads and writes as the current reverb.
 */
package app.mixing

import actions.ActionChain
import actions.withBackup
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ReverbTypeToggle
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError

/**
 * **ChangeVoiceReverbTypeUC**
 */
class ChangeVoiceReverbTypeUseCase(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.store(),
    private val control: ActionChain = InjectorHolder.injector.control()
) : RecordStopReasonUseCase {
    override fun changeReverbType(value: Long): io.reactivex.Completable {
        return io.reactivex.Completable.defer {
            requireReverbAbility(store.state())
            // value is narrowed with toInt and used as a position in types(), so it is an index,
            // not a reverb id.
            val reverb = store.state().voice.reverb().types().get(value.toInt())
            control.withBackup(
                instrument.setReverbType(reverb.id, false, false),
                reverb,
                { it.voice.reverb().current() },
                { state, value -> state.voice.reverb().setCurrent(value) }
            )
        }.enhanceCompletable("ChangeVoiceReverbTypeUC.change value $value")
    }

    private fun requireReverbAbility(state: AppState) {
        if (state.spec.reverbTypeToggle == ReverbTypeToggle.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
