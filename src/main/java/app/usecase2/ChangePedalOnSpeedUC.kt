/*
 * Sets the glide on-speed for one pedal. After the spec icon ability check, it sends a Glide pedal
 * value to the instrument and hands the same value to BackedUpValueControls.withBackup with a
 * reader and a writer for the pedal's entry in the glide onSpeed map. That map is keyed by the
 * pedal's enum name.
 */
package app.usecase2

import actions.ActionChain
import actions.BackedUpValueControls
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.IconFlag
import app.state.AppState
import app.state.TextAlignment
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

/** Changes the glide speed assigned to a pedal. */
public class ChangePedalOnSpeedUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.store(),
    private val control: ActionChain = InjectorHolder.injector.control()
) : MoveWithControl {

    override fun moveWith(value: Long, pedal: TextAlignment): Completable = Completable.defer {
        // The check runs at subscription inside defer, so IconFlag.No becomes an error of the
        // returned Completable.
        checkAbility(store.currentState())
        applyChange(value, pedal)
    }.enhanceCompletable("ChangePedalOnSpeedUC value $value, pedal $pedal")

    private fun checkAbility(state: AppState) {
        val ability = state.spec.iconFlag
        if (ability == IconFlag.No) throw CoreError.NoSpecAbility
    }

    /**
     * The map lookup uses !!, so a pedal whose name has no onSpeed entry throws a
     * NullPointerException when the reader or writer runs.
     */
    private fun applyChange(value: Long, pedal: TextAlignment): Completable =
            BackedUpValueControls.withBackup(
                    control,
                    buildGlide(pedal, value),
                    value,
                    { state -> state.utility.pedalState.getGlideSetting().onSpeed[pedal.name]!!.value },
                    { state, v -> state.utility.pedalState.getGlideSetting().onSpeed[pedal.name]!!.value = v }
            )

    private fun buildGlide(pedal: TextAlignment, value: Long): Completable =
            instrument.changePedalValue(
                            value,
                            ControlChange2.Glide,
                            pedal,
                            false,
            false
        )

}
