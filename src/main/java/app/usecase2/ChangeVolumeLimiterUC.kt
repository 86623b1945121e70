/*
 * Toggles the volume limiter. It is gated on the spec's toggleSetting and reads the current value
 * through defer on each subscription. It sends the inverted value to the instrument and passes
 * that operation to ActionChain.chainAction with the limiter query, the setter, and a lambda that
 * records the new value in a LocalBackupState.
 */
package app.usecase2

import actions.ActionChain
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ToggleSetting
import app.state.LocalBackupState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeVolumeLimiterUC(
    private val store: AppStore = InjectorHolder.injector.appStore,
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
    private val control: ActionChain = InjectorHolder.injector.actionChain,
) : VolumeLimiterToggler {

    /**
     * This reads store.state on its own, so the check and the old value come from two separate
     * reads of the store.
     */
    private fun requireSpecAbility() {
        if (store.state.spec.toggleSetting == ToggleSetting.No) {
            throw CoreError.NoSpecAbility
        }
    }

    override fun toggle(): Completable = Completable
        .defer {
            // Check the spec
            this.requireSpecAbility()

            // request change
            val oldValue = this.store.state.utility.volumeLimiter()
            // The direction comes from isOn() on the current limiter value, so off becomes true
            // and on becomes false.
            val newValue = !oldValue.isOn()
            val operation = instrument
                .applyVolumeLimiter(
                    enabled = newValue,
                    internal = false,
                    manual = false,
                )

            // The trailing lambda writes newValue into whatever LocalBackupState chainAction
            // supplies, and when it runs is decided there.
            control.chainAction(
                operation,
                newValue,
                VolumeLimiterEnabledQuery,
                VolumeLimiterSetter,
                { state: LocalBackupState ->
                    state.volumeLimiter = newValue
                },
            )
        }
        .enhanceCompletable("ChangeVolumeLimiterUC.toggle")
}
