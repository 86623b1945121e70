/*
 * Flips the wall EQ on or off. After the spec check, it reads the stored flag, negates it and
 * hands the action chain a command for the new value, along with a reader and writer for the
 * stored flag.
 */
package app.usecase2

import app.usecase2.ToggleControlH as ToggleControl
import actions.ActionChain
import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.CompressorFlag
import app.state.AppState
import app.store.AppStore
import io.reactivex.Completable

class WallEqUC(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val control: ActionChain = InjectorHolder.injector.actionChain(),
) : ToggleControl {

    override fun toggle(): Completable {
        val task = Completable.defer {
            // Runs first, so no command is built when the spec forbids the wall EQ; the error
            // reaches the subscriber through defer.
            requireWallAbility()

            // This is read inside defer, so each subscription toggles from the value current at
            // that time; for example, a stored true yields a command for false.
            val current = store.state().utility.wallEQ.value
            val next = !current
            val command = instrument.wallEqCommand(next, false, false)

            control.chainAction(
                command,
                next,
                { state: AppState -> state.utility.wallEQ.value },
                { state: AppState, value: Boolean -> state.utility.wallEQ.value = value },
            ) {
                // Records next, the value this call requested, rather than re-reading the store.
                it.wallEQOnOff = next
            }
        }
        return enhanceCompletable(task, "ChangeWallEQUC.toggle")
    }

    // Throws NoSpecAbility when the spec marks the wall EQ as unsupported.
    fun requireWallAbility() {
        if (store.state().spec.compressorFlag == CompressorFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
