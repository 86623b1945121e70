/*
 * Toggles the stereophonic optimizer on the instrument and in app state. Each subscription reads
 * the current store state, rejects models whose spec lacks the ability, and flips the stored on
 * flag. It then passes the instrument command, a getter and setter for that flag, and a backup
 * updater to the action chain, which returns the Completable.
 */
package app.usecase2

import actions.ActionChain
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.PortamentoToggle
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeStereophonicOptimizerUC(
    val instrument: MidiControlSurface = InjectorHolder.get().instrument(),
    val store: AppStore = InjectorHolder.get().appStore(),
    val control: ActionChain = InjectorHolder.get().actionChain()
) : ChangeStereophonicOptimizerUseCase {
    override fun toggle(): Completable {
        // The state read and the spec check happen at subscription time, so a CoreError thrown
        // here reaches the subscriber as an error, not at call time.
        return Completable.defer {
            val state = store.currentState
            checkSpecAbility(state)

            // The target is the opposite of the stored flag: if it is stored as false, enable is
            // true, and that value goes to both the instrument and the backup.
            val enable = !state.utility.stereophonicOptimizer.isOn

            control.chainAction(
                instrument.setStereophonicOptimizer(enable, false, false),
                enable,
                { appState -> appState.utility.stereophonicOptimizer.isOn },
                { appState, enabled ->
                    appState.utility.stereophonicOptimizer.isOn = enabled
                },
                { localBackupState -> localBackupState.binauralOnOff = enable }
            )
        }.enhanceCompletable("ChangeStereophonicOptimizerUC.toggle")
    }

    /**
     * Throws CoreError.NoSpecAbility when the spec's portamentoToggle is No; any other value lets
     * toggle proceed.
     */
    fun checkSpecAbility(state: AppState) {
        if (state.spec.portamentoToggle == PortamentoToggle.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
