/*
 * Flips the binaural on/off setting. When the returned Completable is subscribed, it checks that
 * the device spec allows the split toggle and negates the current binaural flag from the store. It
 * then hands the instrument command, a state getter, a state setter and a register update to the
 * shared action chain.
 */
package app.usecase2

import actions.ActionChain
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.SplitToggle
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeBinauralUC constructor(
    private val instrument: MidiControlSurface = injector.instrument(),
    private val store: AppStore = injector.store(),
    private val control: ActionChain = injector.control()
    ) : BinauralToggleControl, ToggleControlT {

    /**
     * Because of the defer, the spec check and the read of the current flag happen on each
     * subscription, so a thrown NoSpecAbility arrives as onError rather than at call time.
     */
    override fun toggle() = Completable.defer { executeToggle() }
        .enhanceCompletable("ChangeBinauralUC.toggle")

    private fun assertSpecAbility(state: AppState) {
        if (state.spec.splitToggle == SplitToggle.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun executeToggle(): CompletableSource {
        assertSpecAbility(store.state())
        val newValue = !store.state().utility.binaural.isEnabled()
        return control.chainAction(
        instrument.setBinauralOnOff(newValue, false, false),
        newValue,
        { state -> state.utility.binaural.isEnabled() },
        { state, newValue -> state.utility.binaural.setEnabled(newValue) },
        { registerFacade -> registerFacade.binauralOnOff = newValue } )
    }

}
