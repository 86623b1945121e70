/*
 * Toggles the rhythm synchro-start flag. When subscribed, it rejects a spec whose monoFlag is No
 * and computes the inverse of the stored enabled value. It then passes the instrument command,
 * that value, and a getter and setter for the state field to the action chain's withBackup.
 */
package app.rhythm

import actions.ActionChain
import actions.withBackup
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable as enhance
import app.settings7.MonoFlag
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

/** 修改节奏同步开始 */
internal class ChangeRhythmUseSynchroStartUCImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.appStateStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : ToggleControl {

    override fun toggle(): Completable {
        return Completable
            .defer {
                checkSpecAbility(store.state)

                // Example: a stored enabled of true gives switch false, which is sent to the
                // instrument and handed to withBackup.
                val switch = store.state.rhythm.synchroStart.enabled.not()

                return@defer control.withBackup(
                    instrument.setRhythmSynchroStart(switch, false),
                    switch,
                    { state -> state.rhythm.synchroStart.enabled },
                    { state, value -> state.rhythm.synchroStart.enabled = value }
                )
            }
            .enhance("ChangeRhythmUseSynchroStartUC.toggle")
    }

    /**
     * Signals failure only by throwing, so it must be called inside defer to surface as a stream
     * error.
     */
    fun checkSpecAbility(state: AppState) {
        if (state.spec.monoFlag == MonoFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
