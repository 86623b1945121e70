/*
 * Changes the instrument's master tune in four ways: set it from a ratio, step it down, step it
 * up, or reset it to its default. Each public method defers its work until subscription. At that
 * point it reads the current store state and rejects the request when the spec's aftertouchToggle
 * is No. It then takes the target value from state.utility.masterTune and converts it to a Double.
 * changeValue passes that value to ActionChain.chainAction, together with the send Completable, a
 * store getter and setter, and a PersonalSettings update.
 */
package app.usecase2

import actions.ActionChain
import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.AftertouchToggle
import app.state.AppState
import app.state.LocalBackupState as PersonalSettings
import app.store.AppStore
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError

class ChangeMasterTune(
    private val instrument: MidiControlSurface = injector.midiControlSurface,
    private val store: AppStore = injector.appStore,
    private val control: ActionChain = injector.actionChain
) : RatioControlI2 {

    override fun setRatio(value: Ratio, skipWhileSending: Boolean): io.reactivex.Completable {
        // Because of defer, the state read and ability check run on each subscription, not when
        // setRatio is called. A NoSpecAbility thrown there reaches the subscriber as onError.
        return io.reactivex.Completable.defer { changeRatioChecked(value, skipWhileSending) }
            .enhanceCompletable("ChangeMasterTuneUC.change $value, skip $skipWhileSending")
    }

    /**
     * setEnabled steps down through masterTune.previousValue(). setVisible steps up through
     * nextValue(). hide resets to getDefault().
     */
    override fun setEnabled(skipWhileSending: Boolean): io.reactivex.Completable {
        return io.reactivex.Completable.defer { decrementChecked(skipWhileSending) }
            .enhanceCompletable("ChangeMasterTuneUC.decrement skip $skipWhileSending")
    }

    override fun setVisible(skipWhileSending: Boolean): io.reactivex.Completable {
        return io.reactivex.Completable.defer { incrementChecked(skipWhileSending) }
            .enhanceCompletable("ChangeMasterTuneUC.increment skip $skipWhileSending")
    }

    override fun hide(): io.reactivex.Completable {
        return io.reactivex.Completable.defer { resetChecked() }
    }

    private fun changeRatioChecked(value: Ratio, skipWhileSending: Boolean): io.reactivex.Completable {
        val state = store.getCurrentState()
        checkAbility(state)
        // The ratio is applied through copyWithRatio, and the value that copyWithRatio reports is
        // what gets sent.
        return changeValue(state.utility.masterTune.copyWithRatio(value).getValue().toDouble(), skipWhileSending)
    }

    private fun decrementChecked(skipWhileSending: Boolean): io.reactivex.Completable {
        val state = store.getCurrentState()
        checkAbility(state)
        return changeValue(state.utility.masterTune.previousValue().toDouble(), skipWhileSending)
    }

    private fun incrementChecked(skipWhileSending: Boolean): io.reactivex.Completable {
        val state = store.getCurrentState()
        checkAbility(state)
        return changeValue(state.utility.masterTune.nextValue().toDouble(), skipWhileSending)
    }

    private fun resetChecked(): io.reactivex.Completable {
        val state = store.getCurrentState()
        checkAbility(state)
        // A reset always passes false for skipWhileSending, whatever the caller wanted.
        return changeValue(state.utility.masterTune.getDefault().toDouble(), false)
    }

    private fun changeValue(value: Double, skipWhileSending: Boolean): io.reactivex.Completable {
        // Nothing touches the instrument until subscription, because setMasterTune is also called
        // inside defer. The getter and setter read and write the store's masterTune. The action
        // writes the same value into PersonalSettings.
        return io.reactivex.Completable.defer {
            val backup = MasterTuneGetter
            val changeTo = MasterTuneSetter
            val send = instrument.setMasterTune(
                value,
                skipWhileSending,
                true
            )
            val action = { settings: PersonalSettings -> settings.masterTune = value }
            control.chainAction(send, value, backup, changeTo, action)
        }
            .enhanceCompletable("ChangeMasterTuneUC.change value $value, skip $skipWhileSending")
    }

    private fun checkAbility(state: AppState) {
        // Only aftertouchToggle gates the master tune. Every entry point calls this check before
        // any value is computed.
        if (state.spec.aftertouchToggle == AftertouchToggle.No) {
            throw CoreError.NoSpecAbility
        }
    }

    /**
     * The getter and setter are singleton objects, so every call hands chainAction the same
     * instances.
     */
    private object MasterTuneGetter : (AppState) -> Double {
        override fun invoke(state: AppState): Double {
            return state.utility.masterTune.getValue().toDouble()
        }
    }

    private object MasterTuneSetter : (AppState, Double) -> Unit {
        override fun invoke(state: AppState, value: Double) {
            state.utility.masterTune.setValue(value)
        }
    }

}
