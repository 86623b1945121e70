/*
 * Sets or resets the IAC depth. Both public entry points defer their work and check the spec's
 * pulse flag. Each then sends a depth value through buildDepthChange into the action chain. The
 * value goes with a store getter, a store updater and an assignment to the register field.
 */
package app.usecase2

import actions.ActionChain
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.PulseFlag
import io.reactivex.Completable

class ChangeIACDepthUC constructor(
    private val instrument: MidiControlSurface = injector.instrument(),
    private val store: AppStore = injector.store(),
    private val control: ActionChain = injector.control()
) : OffsetStopControl {

    override fun setOffsetStop(offset: Long, skipWhileSending: Boolean) =
        Completable.defer { executeChange(offset, skipWhileSending) }
        .enhanceCompletable("ChangeIACDepthUC.change index $offset skipWhileSending $skipWhileSending")


    private fun assertSpecAbility(state: AppState) {
        if (state.spec.pulseFlag == PulseFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }

    override fun clearStop(): Completable = Completable.defer { executeSetDefault() }
        .enhanceCompletable("ChangeIACDepthUC.setDefaultIACDepth")

    private fun executeSetDefault(): Completable = with(store.state()) {
        assertSpecAbility(this)
        return buildDepthChange(utility.iacDepth.defaultValue(), false)
    }

    /**
     * The caller's offset is shifted before it is sent, so an offset of 5 becomes 2. clearStop
     * skips this shift and sends the stored default value unchanged.
     */
    private fun executeChange(offset: Long, skipWhileSending: Boolean): Completable {
        assertSpecAbility(store.state())
        // the index is sent shifted down by 3
        return buildDepthChange(offset - 3, skipWhileSending)
    }

    private fun sendIacDepth(offset: Long, skipWhileSending: Boolean) =
        control.chainAction(
            instrument.changeIacDepth(offset, skipWhileSending, true),
            offset,
            { state -> state.utility.iacDepth.currentValue() },
            { state, newValue -> state.utility.iacDepth.updateValue(newValue)},
            { registerFacade -> registerFacade.intAcoustControlDepth = offset })


    /**
     * The extra defer delays the call to instrument.changeIacDepth, and the chain built around it,
     * until subscription instead of when the outer deferral runs.
     */
    private fun buildDepthChange(offset: Long, skipWhileSending: Boolean): Completable {
        return Completable.defer { sendIacDepth(offset, skipWhileSending) }
    }
}
